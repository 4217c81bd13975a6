package com.elvitra.housekeeper.ui.fragment;

import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.hander.EventBusHandler;

import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import housekeeper.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = PushBindingTest.FreshStart.class)
public class PushBindingTest {

    @Test
    public void theDeviceTokenAndRoleTagAreBoundAfterLogin() {
        UserRun.loginAs("13900000002", true);
        String token = ConfigUtil.getConfig().getDeviceToken();
        assertNotNull(token);
        UserRun.await("the device token on the server", () -> token.equals(StandInServer.field("m2", "deviceToken")));
        // the push stand-in keeps the device's tags in its preferences
        Set<String> tags = App.getContext().getSharedPreferences("umeng_push", 0).getStringSet("tags", null);
        assertEquals(Collections.singleton("merchant"), tags);
    }

    /**
     * The app as a new process starts it. Screens of earlier tests in this JVM are never destroyed
     * and their handlers stay on the static bus, where they would take the sticky push event this
     * start posts, and the push agent would still be the one of an earlier test's application; a
     * new process has neither.
     */
    public static class FreshStart extends App {
        @Override
        public void onCreate() {
            try {
                Field field = EventBus.class.getDeclaredField("typesBySubscriber");
                field.setAccessible(true);
                for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
                    if (subscriber instanceof EventBusHandler) {
                        EventBus.getDefault().unregister(subscriber);
                    }
                }
                field = PushAgent.class.getDeclaredField("sInstance");
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }
}
