/*
 * Carries no data; handleMessage responds by clearing user info and opening the login screen.
 */
package com.elvitra.housekeeper.events;

public class LogoutEvent extends BaseEvent {
}
