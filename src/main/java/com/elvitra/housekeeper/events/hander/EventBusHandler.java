/*
 * A handler registers itself on demand through tryToRegisterIfNot and unregisters in onDestroy, so
 * its subscription lasts from that call until the container's lifecycle is destroyed.
 */
package com.elvitra.housekeeper.events.hander;

import com.elvitra.housekeeper.events.BaseEvent;

/**
 * An EventBus subscriber tied to a container's lifecycle (see EventCenter.bindContainerAndHandler).
 * Subclasses annotate onBaseEvent with @Subscribe; the bus unregisters them when the container is
 * destroyed.
 */
public abstract class EventBusHandler<T extends BaseEvent> implements LifecycleListener {
    /**
     * Set by ActivityFragmentLifecycle when a handler of the same class is already bound to the
     * same container, so repeated taps do not stack subscribers for one event.
     */
    boolean duplicate;

    public abstract void onBaseEvent(T event);

    /**
     * Registers with the bus unless this handler, or one of its class in the same container, is
     * registered already. A sticky event posted before this call is delivered on registration.
     */
    public void tryToRegisterIfNot() {
        if (!duplicate && !EventCenter.getInstance().isRegistered(this)) {
            EventCenter.getInstance().register(this);
        }
    }

    /**
     * Start and stop do nothing: a registered handler stays subscribed, and keeps receiving
     * events, while its container is stopped.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Checked first so that destroy also works for a handler that never registered, such as
        // one whose tryToRegisterIfNot was not called.
        if (EventCenter.getInstance().isRegistered(this)) {
            EventCenter.getInstance().unregister(this);
        }
    }
}
