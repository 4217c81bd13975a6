package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.ResetPasswordMutation;
import com.elvitra.housekeeper.type.Role;

import io.reactivex.Observable;

/**
 * Extends ISmsModel because registration and password reset both need an SMS code sent first.
 */
public interface IRegisterModel extends ISmsModel {

    Observable<String> register(String name, Long phone, String password,
                                String garage, String area, String address,
                                Long smsCode, String city, Role role);

    /**
     * The reset code is a Long, as is the smsCode register takes.
     */
    Observable<ResetPasswordMutation.RetrievePassword> resetPassWord(Long phone, String password, Long code);
}
