/*
 * Clears static state left by earlier tests in the same JVM, then runs the real App start.
 * Leftover EventBusHandler subscribers leave the default bus, and the push agent singleton is
 * reset to null. Any reflection failure stops the start with an IllegalStateException.
 */
package com.elvitra.housekeeper;

import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.events.hander.EventBusHandler;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * The application of every test (robolectric.properties): the app as a new process starts it.
 * Screens of earlier tests in this JVM are never destroyed and their handlers stay on the static
 * bus, where they would take the events of this test (the sticky push event this start posts among
 * them), and the push agent would still be the one of an earlier test's application; a new process
 * has neither.
 */
public class FreshStart extends App {
    @Override
    public void onCreate() {
        try {
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            // The keys are copied first because unregister removes entries from the map being
            // walked. Other kinds of subscriber stay registered.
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
        // Runs last, so the app's own start posts to a bus free of stale handlers.
        super.onCreate();
    }
}
