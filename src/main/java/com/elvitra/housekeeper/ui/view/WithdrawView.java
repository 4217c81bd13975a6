/*
 * Screen callbacks for a withdrawal flow: load and send errors, an SMS send outcome flag, and the
 * created withdrawal result.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.CreateWithdrawMutation;
import com.elvitra.housekeeper.base.BaseView;

public interface WithdrawView extends BaseView {
    void loadError(String message);
    void sendSmsSuccess(boolean isSuccess);
    void sendError(String message);
    void withdrawSuccess(CreateWithdrawMutation.CreateWithdraw createWithdraw);}
