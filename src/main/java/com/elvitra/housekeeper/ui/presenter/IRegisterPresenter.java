package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.type.Role;

public interface IRegisterPresenter {

    void sendSmsCode(Long username);

    /**
     * phone and smsCode are numeric, while city is a string.
     */
    void register(String name, Long phone, String password, String garage, String area, String address,
                  Long smsCode,String city,Role role);
}
