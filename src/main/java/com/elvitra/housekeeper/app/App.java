/*
 * Keeps a static instance that is set in onCreate, so getInstance and getContext return null until
 * the platform has created the application. The static block installs the indexed EventBus as the
 * default before any class calls getDefault, and onCreate then subscribes the app itself to it.
 * Login state is worked out on each call from the user that ConfigUtil has stored, never cached
 * here. BaseActivity's onCreate fills the activity list and its onDestroy empties it, so the list
 * holds only screens that have not yet been destroyed.
 */
package com.elvitra.housekeeper.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.elvitra.housekeeper.bean.UserInfo;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.di.component.AppComponent;
import com.elvitra.housekeeper.di.component.DaggerAppComponent;
import com.elvitra.housekeeper.di.module.AppModule;
import com.elvitra.housekeeper.events.BaseEvent;
import com.elvitra.housekeeper.events.EventController;
import com.elvitra.housekeeper.events.UmengRegisterEvent;
import com.elvitra.housekeeper.events.hander.EventBusHandlerIndex;
import com.elvitra.housekeeper.type.Role;
import com.elvitra.housekeeper.utils.SpUtil;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The application: sets up storage, toasts and the Dagger root, passes every BaseEvent to
 * EventController, registers for push, and keeps the open screens so logout can close them all.
 */
public class App extends Application {
    static {
        // Before anything uses EventBus.getDefault() (EventCenter keeps it from class load on).
        EventBus.builder().addIndex(new EventBusHandlerIndex()).installDefaultEventBus();
    }

    /**
     * Holds the one running application; set as the first step of onCreate.
     */
    private static App instance;

    private AppComponent appComponent;
    /**
     * Open screens in the order they were created; used only on the main thread by BaseActivity's
     * lifecycle calls.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: everything below and every screen reach the app through getInstance.
        instance = this;
        // Both must run before their first use.
        SpUtil.init(this);
        ToastUtil.register(this);
        // The root component that activity and fragment components are built on, so it must exist
        // before any screen is created.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Registering here lets onBaseEvent receive every BaseEvent posted anywhere in the
        // process.
        EventBus.getDefault().register(this);
        // The registration result arrives later through the callback, not when this call returns.
        registerPush();
    }

    @Override
    public void onTerminate() {
        // Unregistering before super mirrors the order used in onCreate.
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    /**
     * Login, logout and city events change the stored config; delivered on the posting thread, so
     * the poster reads the new config right after posting.
     */
    @Subscribe
    public void onBaseEvent(BaseEvent event) {
        EventController.getInstance().handleMessage(event);
    }

    /**
     * Stores the device token and tells HomeFragment (sticky, as it may not exist yet) to bind it
     * to the user.
     */
    private void registerPush() {
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                ConfigUtil.getConfig().setDeviceToken(deviceToken);
                // Posted only after the token is saved, so a receiver that reads ConfigUtil gets
                // the new token.
                EventBus.getDefault().postSticky(new UmengRegisterEvent());
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * A user is logged in while a user with a token is stored.
     */
    public boolean isLogin() {
        UserInfo userInfo = ConfigUtil.getConfig().getUserInfo();
        return userInfo != null && !TextUtils.isEmpty(userInfo.getToken());
    }

    public boolean isLoginMerchant() {
        // isLogin is checked first, which guarantees a stored user exists before its role is read.
        return isLogin() && ConfigUtil.getConfig().getUserInfo().getRole() == Role.MERCHANT;
    }

    public void addAct(Activity activity) {
        activities.add(activity);
    }

    public void removeAct(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen (logout).
     */
    public void clearAllAct() {
        // Loops over a copy so that any removeAct call made while screens finish cannot change the
        // list being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Leaves the list empty at once; a later removeAct from a finishing screen finds nothing
        // to remove.
        activities.clear();
    }
}
