/*
 * Handles the withdraw screen for WithdrawView. createWithdraw submits a withdrawal through a
 * WithdrawModel, and getSmsCode asks a UserModel for the verification code that createWithdraw
 * takes as its code argument. Both subscribe an HttpObserver, hand the Disposable to addSubscribe
 * in onSubscribe, and send results or error messages to separate view callbacks.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import com.elvitra.housekeeper.CreateWithdrawMutation;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IBindWithdrawBankModel;
import com.elvitra.housekeeper.model.ISmsModel;
import com.elvitra.housekeeper.model.impl.UserModel;
import com.elvitra.housekeeper.model.impl.WithdrawModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.WithdrawMethod;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.WithdrawView;
import com.elvitra.housekeeper.utils.ViewUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class WithdrawPresenter extends RxPresenter<WithdrawView> {
    private IBindWithdrawBankModel withdrawModel = new WithdrawModel();
    private ISmsModel smsModel = new UserModel();

    @Inject
    public WithdrawPresenter() {
    }

    /**
     * code is the SMS verification code as an int. A code with leading zeros cannot be represented
     * exactly in this type. userId, amount and method are passed to the model unchanged.
     */
    public void createWithdraw(String userId, int amount, WithdrawMethod method, int code) {
        withdrawModel.createWithdraw(userId, amount, method, code)
                .subscribe(new HttpObserver<CreateWithdrawMutation.CreateWithdraw>() {
                    @Override
                    protected void onError(ErrorBean bean) {
                        // Every error status is shown; there is no filtering like the -99 check in
                        // AccountBindPresenter.
                        mView.loadError(bean.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(CreateWithdrawMutation.CreateWithdraw createWithdraw) {
                        mView.withdrawSuccess(createWithdraw);
                    }

                    @Override
                    public void onComplete() {
                        // Runs only when the stream completes normally, after withdrawSuccess.
                        ViewUtil.hideLoading();
                    }
                });
    }

    /**
     * Same flow as getSmsCode in AccountBindPresenter: errors go to sendError rather than
     * loadError, and with no onComplete override, hideLoading is not called here.
     */
    public void getSmsCode(Long mobile) {
        smsModel.getSmsCode(mobile).subscribe(new HttpObserver<Boolean>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.sendError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(Boolean isSuccess) {
                // The Boolean is passed on as received; it is not checked for true here.
                mView.sendSmsSuccess(isSuccess);
            }
        });
    }
}
