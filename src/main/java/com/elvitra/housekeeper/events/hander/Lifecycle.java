/*
 * Container that accepts listeners and tells them when it starts, stops or is destroyed.
 */
package com.elvitra.housekeeper.events.hander;

public interface Lifecycle {

    void addListener(LifecycleListener listener);
}
