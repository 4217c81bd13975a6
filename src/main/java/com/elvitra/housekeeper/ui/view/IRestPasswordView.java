/*
 * Callbacks for a password reset: the SMS code sent or failed, and the RetrievePassword result or
 * an error.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.ResetPasswordMutation;
import com.elvitra.housekeeper.base.BaseView;

public interface IRestPasswordView extends BaseView {
    void sendSmsCodeSuccess();

    void sendSmsCodeError(String message);

    void onRestSuccess(ResetPasswordMutation.RetrievePassword retrievePassword);

    void onRestError(String message);
}
