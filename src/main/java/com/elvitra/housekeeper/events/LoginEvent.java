/*
 * Wraps one UserInfo, stored unchecked at construction and read back through getInfo by whichever
 * subscriber handles it.
 */
package com.elvitra.housekeeper.events;

import com.elvitra.housekeeper.bean.UserInfo;

/**
 * Posted on login and registration; EventController stores the user it carries.
 */
public class LoginEvent extends BaseEvent {
    private UserInfo info;

    public LoginEvent(UserInfo info) {
        this.info = info;
    }

    public UserInfo getInfo() {
        return info;
    }
}
