/*
 * Drives the account-binding screen. Each public method starts one model call, subscribes with an
 * HttpObserver, and routes the result or the error back to the AccountBindView held in mView. Each
 * subscription's Disposable is handed to addSubscribe from RxPresenter in onSubscribe, so the base
 * class holds all of them. Bank queries and the bind and cancel mutations go through the
 * WithdrawModel, while SMS codes go through the UserModel, and the two share no state. The calls
 * are independent and may run in any order.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import com.elvitra.housekeeper.BindWithdrawBankMutation;
import com.elvitra.housekeeper.CancelWithdrawBankMutation;
import com.elvitra.housekeeper.WithdrawBankQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IBindWithdrawBankModel;
import com.elvitra.housekeeper.model.ISmsModel;
import com.elvitra.housekeeper.model.impl.UserModel;
import com.elvitra.housekeeper.model.impl.WithdrawModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.AccountBindView;
import com.elvitra.housekeeper.utils.ViewUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AccountBindPresenter extends RxPresenter<AccountBindView> {
    private IBindWithdrawBankModel withdrawModel = new WithdrawModel();
    /**
     * A UserModel used only through its ISmsModel side, for requesting verification codes.
     */
    private ISmsModel smsModel = new UserModel();

    @Inject
    public AccountBindPresenter() {
    }

    /**
     * Loads the current withdraw bank and passes it to initWithdrawBank.
     */
    public void withdrawBank() {
        withdrawModel.withdrawBank().subscribe(new HttpObserver<WithdrawBankQuery.WithdrawBank>() {
            @Override
            protected void onError(ErrorBean bean) {
                // Errors with status -99 are dropped without telling the view; every other status
                // shows its message through loadError.
                if (bean.getStatus() != -99) {
                    mView.loadError(bean.getMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // RxJava calls onSubscribe before any data, so the Disposable reaches the base
                // presenter before onNext or onError can run.
                addSubscribe(d);
            }

            @Override
            public void onNext(WithdrawBankQuery.WithdrawBank withdrawBank) {
                mView.initWithdrawBank(withdrawBank);
            }

            @Override
            public void onComplete() {
                // Runs after onNext when the stream ends normally; this is where the loading
                // indicator is hidden.
                ViewUtil.hideLoading();
            }
        });
    }

    /**
     * Binds a withdraw bank. realName, alipayAccount and smsCode are passed to the model unchanged.
     */
    public void bindWithdrawBank(String realName, String alipayAccount, int smsCode) {
        // Unlike withdrawBank, every error status, -99 included, reaches loadError.
        withdrawModel.bindWithdrawBank(realName, alipayAccount, smsCode)
                .subscribe(new HttpObserver<BindWithdrawBankMutation.BindWithdrawBank>() {
                    @Override
                    protected void onError(ErrorBean bean) {
                        mView.loadError(bean.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BindWithdrawBankMutation.BindWithdrawBank withdrawBank) {
                        mView.bindSuccess(withdrawBank);
                    }

                    @Override
                    public void onComplete() {
                        ViewUtil.hideLoading();
                    }
                });
    }

    /**
     * Removes the binding identified by bindingId. On success the view gets the mutation result
     * through unBindSuccess.
     */
    public void cancelWithdrawBank(String bindingId) {
        withdrawModel.cancelWithdrawBank(bindingId)
                .subscribe(new HttpObserver<CancelWithdrawBankMutation.CancelWithdrawBank>() {
                    @Override
                    protected void onError(ErrorBean bean) {
                        mView.loadError(bean.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(CancelWithdrawBankMutation.CancelWithdrawBank withdrawBank) {
                        mView.unBindSuccess(withdrawBank);
                    }

                    @Override
                    public void onComplete() {
                        ViewUtil.hideLoading();
                    }
                });
    }

    /**
     * Requests an SMS code for mobile. Errors go to sendError, not loadError, and there is no
     * onComplete override, so this method does not call hideLoading.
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
                mView.sendSmsSuccess(isSuccess);
            }
        });
    }
}
