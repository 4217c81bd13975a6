/*
 * Shares the default EventBus and binds handlers to a Lifecycle, which then notifies them.
 */
package com.elvitra.housekeeper.events.hander;

import org.greenrobot.eventbus.EventBus;

public class EventCenter {

    private final static EventBus instance = EventBus.getDefault();

    private EventCenter() {
    }

    /**
     * Returns the same handler it registered, so binding and keeping it fit one expression.
     */
    public static EventBusHandler bindContainerAndHandler(Lifecycle container, EventBusHandler handler) {
        container.addListener(handler);
        return handler;
    }

    public static final EventBus getInstance() {
        return instance;
    }
}
