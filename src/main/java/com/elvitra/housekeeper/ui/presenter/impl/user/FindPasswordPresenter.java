/*
 * Handles password recovery by SMS: getSmsCode asks the user model to send a code to a phone
 * number, and resetPassWord sends the phone, the new password and that code. The presenter keeps
 * no state between the two requests. Each request registers its Disposable with addSubscribe,
 * reports errors to the view and hides the loading indicator when its stream completes.
 */
package com.elvitra.housekeeper.ui.presenter.impl.user;

import com.elvitra.housekeeper.ResetPasswordMutation;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IRegisterModel;
import com.elvitra.housekeeper.model.impl.UserModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.IRestPasswordPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IRestPasswordView;
import com.elvitra.housekeeper.utils.ViewUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 找回密码，短信验证发送
 */
public class FindPasswordPresenter extends RxPresenter<IRestPasswordView> implements IRestPasswordPresenter {

    //接口
    private IRegisterModel iRegisterModel = new UserModel();


    @Inject
    public FindPasswordPresenter() {

    }


    @Override
    public void resetPassWord(Long phone, String newPassword, Long smsCode) {
        // The phone number and the SMS code are passed as Long values, so they must be
        // numeric.
        iRegisterModel.resetPassWord(phone, newPassword, smsCode).subscribe(new HttpObserver<ResetPasswordMutation.RetrievePassword>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.onRestError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(ResetPasswordMutation.RetrievePassword password) {
                // The reply object is handed to the view unchanged.
                mView.onRestSuccess(password);
            }

            @Override
            public void onComplete() {
                ViewUtil.hideLoading();
            }
        });
    }

    //getSmsCode发送短信
    @Override
    public void getSmsCode(Long phone) {
        iRegisterModel.getSmsCode(phone).subscribe(new HttpObserver<Boolean>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.sendSmsCodeError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // An unsent code comes back as a false flag rather than as an error: true reports
                // success, and false reports a fixed send-failure message through the same
                // callback used for request errors.
                if (aBoolean) {
                    mView.sendSmsCodeSuccess();
                } else {
                    mView.sendSmsCodeError("发送失败");
                }
            }

            @Override
            public void onComplete() {
                // The base onComplete runs first, then the loading indicator is hidden.
                super.onComplete();
                ViewUtil.hideLoading();
            }
        });
    }
}
