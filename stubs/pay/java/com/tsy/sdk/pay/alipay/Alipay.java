package com.tsy.sdk.pay.alipay;

import android.content.Context;

import com.tsy.sdk.pay.PayTestSwitch;

/**
 * Stand-in for tsy PayAndroid's Alipay (com.tsy:pay 1.0.0, not served). Alipay is a billing service
 * that is not rebuilt here: doPay answers onCancel, as when the payer leaves without paying. Only a
 * test's own call of PayTestSwitch.setPaid(true) makes it answer onSuccess.
 */
public class Alipay {

    private final AlipayResultCallBack mCallback;

    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        mCallback = callback;
    }

    public void doPay() {
        if (PayTestSwitch.isPaid()) {
            mCallback.onSuccess();
        } else {
            mCallback.onCancel();
        }
    }

    public interface AlipayResultCallBack {

        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
