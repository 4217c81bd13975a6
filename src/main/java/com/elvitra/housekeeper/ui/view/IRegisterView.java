/*
 * Callbacks that RegisterPresenter drives: the SMS send result or an error, and registration
 * success or an error message.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.base.BaseView;

public interface IRegisterView extends BaseView {
    void sendSmsCodeSuccess(boolean isSend);

    void sendSmsCodeError(String message);

    void registerSuccess();

    void registerError(String message);

}
