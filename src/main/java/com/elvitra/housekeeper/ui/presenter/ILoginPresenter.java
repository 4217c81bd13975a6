package com.elvitra.housekeeper.ui.presenter;

/**
 * 登录
 */
public interface ILoginPresenter {

    /**
     * The user name is numeric, a phone-style Long.
     */
    void login(Long userName, String password, String invitecode);
}
