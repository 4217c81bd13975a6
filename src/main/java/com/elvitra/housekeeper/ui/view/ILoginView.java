/*
 * Login outcome callbacks: success, or failure with a message.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.base.BaseView;

public interface ILoginView extends BaseView {
    void onLoginSuccess();

    void onLoginError(String message);
}
