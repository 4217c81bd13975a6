/*
 * Fans one container's start, stop and destroy out to its listeners, and remembers whether it is
 * started so that late listeners catch up.
 */
package com.elvitra.housekeeper.events.hander;

import java.util.ArrayList;
import java.util.List;

/**
 * The Lifecycle of one activity, or of one fragment view, handed out by getThisLifecycle(); the
 * container calls onStart, onStop and onDestroy from its own callbacks.
 */
public class ActivityFragmentLifecycle implements Lifecycle {
    private final List<LifecycleListener> listeners = new ArrayList<>();
    private boolean started;

    @Override
    public void addListener(LifecycleListener listener) {
        for (LifecycleListener bound : listeners) {
            if (bound.getClass() == listener.getClass() && listener instanceof EventBusHandler) {
                // The same handler code bound again (a repeated tap): the first one keeps serving.
                ((EventBusHandler) listener).duplicate = true;
                return;
            }
        }
        listeners.add(listener);
        // A listener added while started gets onStart at once, so it does not miss the start that
        // already happened.
        if (started) {
            listener.onStart();
        }
    }

    public void onStart() {
        started = true;
        // Iterates over a copy, so a listener that adds another during the callback cannot break
        // the loop with a ConcurrentModificationException.
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onStart();
        }
    }

    public void onStop() {
        started = false;
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onStop();
        }
    }

    public void onDestroy() {
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onDestroy();
        }
        // Emptied after destroy, so later calls reach no listener and a handler of a former class
        // is no longer flagged duplicate.
        listeners.clear();
    }
}
