/*
 * Turns app events into session changes. A single lazily created instance dispatches on the
 * event's class: it stores user info on login, stores the chosen city, and on logout clears user
 * info, closes activities and opens the login screen. Events of any other class are ignored.
 */
package com.elvitra.housekeeper.events;

import android.content.Intent;

import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.bean.UserInfo;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.user.LoginActivity;

public class EventController {
    private static volatile EventController instance;

    public static EventController getInstance() {
        // Double-checked locking: the volatile field makes the fully built object visible to other
        // threads, and the second null check stops two threads from each creating one.
        if (instance == null) {
            synchronized (EventController.class) {
                if (instance == null) {
                    instance = new EventController();
                }
            }
        }
        return instance;
    }

    public void handleMessage(BaseEvent event) {
        if (event instanceof LoginEvent) {
            saveUserInfo(((LoginEvent) event).getInfo());
        } else if (event instanceof LogoutEvent) {
            clearUserInfo();
        } else if (event instanceof SelectCityEvent) {
            ConfigUtil.getConfig().setUserCityInfo(((SelectCityEvent)event).getUserCityInfo());
        }
    }

    private void saveUserInfo(UserInfo info) {
        ConfigUtil.getConfig().setUserInfo(info);
    }

    private void clearUserInfo() {
        ConfigUtil.getConfig().setUserInfo(null);
        App.getInstance().clearAllAct();
        Intent intent = new Intent(App.getContext(), LoginActivity.class);
        // The application context is not an Activity, so Android requires NEW_TASK to start an
        // activity from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

}
