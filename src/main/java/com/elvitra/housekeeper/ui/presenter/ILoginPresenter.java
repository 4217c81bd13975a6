package com.elvitra.housekeeper.ui.presenter;

/**
 * 登录
 */
public interface ILoginPresenter {

    /**
     * The phone number is numeric, a Long.
     */
    void login(Long phone, String password, String role);
}
