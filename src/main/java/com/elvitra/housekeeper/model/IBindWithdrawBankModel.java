package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.BindWithdrawBankMutation;
import com.elvitra.housekeeper.CancelWithdrawBankMutation;
import com.elvitra.housekeeper.CreateWithdrawMutation;
import com.elvitra.housekeeper.UpdateWithdrawMutation;
import com.elvitra.housekeeper.WithdrawBankQuery;
import com.elvitra.housekeeper.WithdrawDetailQuery;
import com.elvitra.housekeeper.WithdrawsRecordQuery;
import com.elvitra.housekeeper.type.WithdrawMethod;
import com.elvitra.housekeeper.type.WithdrawStatus;

import io.reactivex.Observable;

/**
 * Withdrawal accounts and withdrawal requests; amounts and SMS codes are passed as plain ints,
 * so units follow the server schema.
 */
public interface IBindWithdrawBankModel {

    Observable<BindWithdrawBankMutation.BindWithdrawBank> bindWithdrawBank(String realName, String alipayAccount, int smsCode);

    Observable<CancelWithdrawBankMutation.CancelWithdrawBank> cancelWithdrawBank(String id);

    Observable<WithdrawBankQuery.WithdrawBank> withdrawBank();

    Observable<UpdateWithdrawMutation.UpdateWithdraw> updateWithdraw(String id, WithdrawStatus status, String remark);

    Observable<CreateWithdrawMutation.CreateWithdraw> createWithdraw(String userId, int amount, WithdrawMethod method, int smsCode);

    Observable<WithdrawDetailQuery.Withdraw> withdrawDetail(String id);

    /**
     * Paged listing of a user's withdrawals, narrowed by status; pageSize and pageIndex go to the
     * server unchanged.
     */
    Observable<WithdrawsRecordQuery.Res> withdrawsRecord(String userId, WithdrawStatus status, int pageSize, int pageIndex);
}
