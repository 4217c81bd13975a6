/*
 * Logs in with a phone number and password, and binds a device token to a user id.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.BindDevicesTokenMutation;
import com.elvitra.housekeeper.LoginInMutation;

import io.reactivex.Observable;

public interface ILoginModel {

    /**
     * The phone number is a boxed Long, not a string.
     */
    Observable<LoginInMutation.LoginIn> login(Long phone, String password);

    Observable<BindDevicesTokenMutation.BindDevice> bindDevicesToken(String userId, String deviceToken);
}
