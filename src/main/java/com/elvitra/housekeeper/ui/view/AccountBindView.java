/*
 * Callbacks for a withdrawal-bank binding screen: the SMS send result or an error, the bind and
 * unbind results carrying their mutation payloads, the currently bound bank from
 * WithdrawBankQuery, and load failures.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.BindWithdrawBankMutation;
import com.elvitra.housekeeper.CancelWithdrawBankMutation;
import com.elvitra.housekeeper.WithdrawBankQuery;
import com.elvitra.housekeeper.base.BaseView;

public interface AccountBindView extends BaseView {
    void sendSmsSuccess(boolean isSend);

    void sendError(String message);

    void bindSuccess(BindWithdrawBankMutation.BindWithdrawBank bindWithdrawBank);

    void unBindSuccess(CancelWithdrawBankMutation.CancelWithdrawBank cancelWithdrawBank);

    void initWithdrawBank(WithdrawBankQuery.WithdrawBank withdrawBank);

    void loadError(String message);
}
