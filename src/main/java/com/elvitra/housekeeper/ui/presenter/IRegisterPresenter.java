package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.type.Role;

public interface IRegisterPresenter {

    void sendSmsCode(Long username);

    /**
     * phone and invitation are numeric, while invitecode is a string.
     */
    void register(String name, Long phone, String password, String code, String shopNo, String address,
                  Long invitation,String invitecode,Role role);
}
