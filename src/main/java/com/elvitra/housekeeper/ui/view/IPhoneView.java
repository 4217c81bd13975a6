/*
 * Callbacks that report whether a load returned data, or its error message.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.base.BaseView;

public interface IPhoneView extends BaseView {
    void loadingSuccess(boolean hasData);
    void loadError(String message);
}
