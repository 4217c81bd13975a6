/*
 * Each lookup builds a fresh SubscriberInfo from the class's own declared methods only, and hands
 * it back without caching anything here.
 */
package com.elvitra.housekeeper.events.hander;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the @Subscribe methods of EventBusHandler subclasses for the bus, made accessible. The
 * handlers are anonymous (non-public) classes, whose public methods a JVM, unlike ART, refuses to
 * invoke by reflection from the bus's package. App installs it on the default bus.
 */
public class EventBusHandlerIndex implements SubscriberInfoIndex {

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The abstract base declares no subscriber of its own, and other classes are left alone;
        // null tells the bus to find their methods by its own means.
        if (subscriberClass == EventBusHandler.class || !EventBusHandler.class.isAssignableFrom(subscriberClass)) {
            return null;
        }
        List<SubscriberMethod> methods = new ArrayList<>();
        for (Method method : subscriberClass.getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            // The bridge onBaseEvent(BaseEvent) carries the annotation too; the typed one counts.
            if (subscribe != null && !method.isBridge()) {
                method.setAccessible(true);
                methods.add(new SubscriberMethod(method, method.getParameterTypes()[0],
                        subscribe.threadMode(), subscribe.priority(), subscribe.sticky()));
            }
        }
        // Built on every lookup; an anonymous handler with no annotated method still gets an info,
        // with an empty array.
        SubscriberMethod[] array = methods.toArray(new SubscriberMethod[0]);
        return new SubscriberInfo() {
            @Override
            public Class<?> getSubscriberClass() {
                return subscriberClass;
            }

            @Override
            public SubscriberMethod[] getSubscriberMethods() {
                return array;
            }

            @Override
            public SubscriberInfo getSuperSubscriberInfo() {
                return null;
            }

            @Override
            public boolean shouldCheckSuperclass() {
                return true;
            }
        };
    }
}
