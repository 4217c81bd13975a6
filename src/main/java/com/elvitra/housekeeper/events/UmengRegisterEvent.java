/*
 * Carries no data; handleMessage has no branch for it, so it does nothing there.
 */
package com.elvitra.housekeeper.events;

public class UmengRegisterEvent extends BaseEvent {
}
