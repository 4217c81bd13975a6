/*
 * Carries an accessory's id and its AccessoriesCreateInput to bus subscribers; both are stored as
 * given at construction, with no null check, and are only read afterwards.
 */
package com.elvitra.housekeeper.events;

import com.elvitra.housekeeper.type.AccessoriesCreateInput;

/**
 * Posted when an accessory was saved, with its id and what was entered for it.
 */
public class AccessoriesEvent extends BaseEvent {
    private String id;
    private AccessoriesCreateInput input;

    public AccessoriesEvent(String id, AccessoriesCreateInput input) {
        this.id = id;
        this.input = input;
    }

    public String getId() {
        return id;
    }

    public AccessoriesCreateInput getInput() {
        return input;
    }
}
