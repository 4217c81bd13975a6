/*
 * Screen callbacks for a finished load or a load error message.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.base.BaseView;

public interface TransfersView extends BaseView {
    void loadingSuccess();
    void loadError(String message);
}
