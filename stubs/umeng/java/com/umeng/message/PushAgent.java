package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.tag.TagManager;

import java.util.UUID;

/**
 * Stand-in for Umeng push's PushAgent (com.umeng.umsdk:push is served, but it registers only
 * through Umeng's servers, its common SDK and native libraries, none of which can be had here).
 * register hands out a device token made on this device and kept in its preferences; the tags
 * live in the same preferences. No message is ever pushed.
 */
public class PushAgent {

    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static PushAgent sInstance;
    private final SharedPreferences mPreferences;
    private final TagManager mTagManager;

    private PushAgent(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        mTagManager = new TagManager(mPreferences);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    /** Answers onSuccess with this device's token, made on the first call. */
    public void register(IUmengRegisterCallback callback) {
        String token = getRegistrationId();
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            mPreferences.edit().putString(KEY_DEVICE_TOKEN, token).apply();
        }
        // Calls onSuccess at once on the caller's thread and never onFailure, unlike Umeng, whose
        // register answers later, once its servers reply.
        callback.onSuccess(token);
    }

    /** The device token, or "" before register. */
    public String getRegistrationId() {
        return mPreferences.getString(KEY_DEVICE_TOKEN, "");
    }

    public TagManager getTagManager() {
        return mTagManager;
    }
}
