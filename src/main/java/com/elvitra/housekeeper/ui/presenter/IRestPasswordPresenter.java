/*
 * Declares calls to request an SMS code and reset a password with it.
 */
package com.elvitra.housekeeper.ui.presenter;

public interface IRestPasswordPresenter {

    void getSmsCode(Long mobile);

    void resetPassWord(Long mobile, String newPassword, Long smsCode);
}
