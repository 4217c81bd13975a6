package com.umeng.message;

/**
 * Stand-in for Umeng push's IUmengRegisterCallback (see PushAgent): told the device token.
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
