package com.tsy.sdk.pay.weixin;

import android.content.Context;

import com.tsy.sdk.pay.PayTestSwitch;

/**
 * Stand-in for tsy PayAndroid's WXPay (com.tsy:pay 1.0.0, not served). WeChat Pay is a billing
 * service that is not rebuilt here: no WeChat is on this device, so doPay answers
 * onError(NO_OR_LOW_WX). Only a test's own call of PayTestSwitch.setPaid(true) makes it answer
 * onSuccess.
 */
public class WXPay {

    public static final int NO_OR_LOW_WX = 1;

    private static WXPay sInstance;

    /**
     * Ignores context and appId, unlike the library, which registers appId with the WeChat API
     * here.
     */
    public static void init(Context context, String appId) {
        sInstance = new WXPay();
    }

    public static WXPay getInstance() {
        return sInstance;
    }

    /**
     * Ignores context and params; the library sends params to Alipay as the order to pay.
     */
    public void doPay(String payParam, WXPayResultCallBack callback) {
        if (PayTestSwitch.isPaid()) {
            callback.onSuccess();
        } else {
            callback.onError(NO_OR_LOW_WX);
        }
    }

    public interface WXPayResultCallBack {

        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
