/*
 * Wraps one lazily created Tray AppPreferences store behind static typed getters and setters, and
 * each of them goes through getSharedPreferences. init must run before the first read or write,
 * because the store is built from the saved context on first access. After that, every later call
 * reuses the same store.
 */
package com.elvitra.housekeeper.utils;

import android.content.Context;

import net.grandcentrix.tray.AppPreferences;

/**
 * SharedPreferences 工具类
 */
public class SpUtil {

    /**
     * Created on the first call to getSharedPreferences and reused by every later get, put or
     * remove.
     */
    private static AppPreferences appPreferences;

    private static Context mContext;


    /*
     *构造方法私有
     */
    private SpUtil() {
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so a passed-in Activity is not
        // held by this static field.
        mContext = context.getApplicationContext();
    }

    public static String getString(String key) {
        return getSharedPreferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        getSharedPreferences().put(key, value);
    }

    public static boolean getBoolean(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean value) {
        return getSharedPreferences().getBoolean(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        getSharedPreferences().put(key, value);
    }

    public static int getInt(String key) {
        // Delegates with 0 as the fallback, so getInt(key) and getInt(key, 0) return the same
        // value.
        return getInt(key, 0);
    }

    public static int getInt(String key, int value) {
        return getSharedPreferences().getInt(key, value);
    }

    public static void putInt(String key, int value) {
        getSharedPreferences().put(key, value);
    }

    public static float getFloat(String key) {
        return getSharedPreferences().getFloat(key, 0f);
    }

    public static void putFloat(String key, float value) {
        getSharedPreferences().put(key, value);
    }

    public static long getLong(String key) {
        return getSharedPreferences().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        getSharedPreferences().put(key, value);
    }

    public static void remove(String key) {
        getSharedPreferences().remove(key);
    }

    /*
     *获取存储对象
     */
    public static AppPreferences getSharedPreferences() {
        if (mContext == null) {
            new RuntimeException("Please initialize Context");
        }
        // The null check runs both outside and inside the lock, so the lock is only taken while
        // the store has not yet been created.
        if (null == appPreferences) {
            synchronized (AppPreferences.class) {
                if (null == appPreferences) {
                    appPreferences = new AppPreferences(mContext);
                }
            }
        }
        return appPreferences;
    }
}
