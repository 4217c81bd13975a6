package com.elvitra.housekeeper.events.hander;

/**
 * Callbacks a Lifecycle delivers to each listener added through addListener.
 */
public interface LifecycleListener {

    /**
     * Notifies the listener that the {@link Lifecycle} it has been added to has been started.
     */
    void onStart();

    /**
     * Notifies the listener that the {@link Lifecycle} it has been added to has been stopped.
     */
    void onStop();

    /**
     * Notifies the listener that the {@link Lifecycle} it has been added to has been destroyed.
     */
    void onDestroy();
}
