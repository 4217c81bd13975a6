/*
 * Keeps values in one private SharedPreferences file, unlike Tray, which stores them in a database
 * behind a ContentProvider so that all the app's processes share them.
 */
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tray's AppPreferences (net.grandcentrix.tray 0.12.0, not served): the app's
 * preferences, kept in one SharedPreferences file. Only the members the app calls.
 */
public class AppPreferences {

    private final SharedPreferences mPreferences;

    public AppPreferences(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences("tray_app_preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public boolean put(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }

    public boolean put(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean put(String key, int value) {
        return mPreferences.edit().putInt(key, value).commit();
    }

    public boolean put(String key, float value) {
        return mPreferences.edit().putFloat(key, value).commit();
    }

    public boolean put(String key, long value) {
        return mPreferences.edit().putLong(key, value).commit();
    }

    public boolean remove(String key) {
        return mPreferences.edit().remove(key).commit();
    }
}
