/*
 * Carries the chosen City; handleMessage copies it into the config, and the setter lets the city
 * be changed before the event is dispatched.
 */
package com.elvitra.housekeeper.events;

import com.zaaach.citypicker.model.City;

public class SelectCityEvent  extends BaseEvent {
    private City userCityInfo;

    public SelectCityEvent(City userCityInfo) {
        this.userCityInfo = userCityInfo;
    }

    public City getUserCityInfo() {
        return userCityInfo;
    }

    public void setUserCityInfo(City userCityInfo) {
        this.userCityInfo = userCityInfo;
    }

}
