/*
 * Common supertype that EventController.handleMessage accepts; it declares no members.
 */
package com.elvitra.housekeeper.events;

public class BaseEvent {
}
