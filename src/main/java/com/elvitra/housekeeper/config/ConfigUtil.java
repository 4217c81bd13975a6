/*
 * Process-wide store, created once on first getConfig, for the user, the chosen city and the push
 * token. Each setter updates the field in memory and writes through to SpUtil at once, so memory
 * and storage always match. The user and the city are saved as Gson JSON. Setting either to null
 * deletes its key, so the next start reads it back as null.
 */
package com.elvitra.housekeeper.config;

import com.elvitra.housekeeper.bean.UserInfo;
import com.elvitra.housekeeper.utils.SpUtil;
import com.google.gson.Gson;
import com.zaaach.citypicker.model.City;

/**
 * The settings kept across starts: the logged-in user (null when logged out), the chosen city and
 * the push device token. They are read from SpUtil once and written through on every change, so
 * SpUtil.init must have run (App does it first).
 */
public class ConfigUtil {
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USER_CITY = "user_city";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    /**
     * volatile so the double-checked locking in getConfig never hands out an instance that is only
     * partly built.
     */
    private static volatile ConfigUtil config;

    private final Gson gson = new Gson();
    private UserInfo userInfo;
    private City userCityInfo;
    private String deviceToken;

    public static ConfigUtil getConfig() {
        if (config == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (ConfigUtil.class) {
                if (config == null) {
                    config = new ConfigUtil();
                }
            }
        }
        return config;
    }

    private ConfigUtil() {
        // A missing key reads as "", which Gson turns into null.
        userInfo = gson.fromJson(SpUtil.getString(KEY_USER_INFO), UserInfo.class);
        userCityInfo = gson.fromJson(SpUtil.getString(KEY_USER_CITY), City.class);
        // Stored as a raw string, not JSON, to match setDeviceToken, which writes it the same way.
        deviceToken = SpUtil.getString(KEY_DEVICE_TOKEN);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // Memory is updated before storage, so a reader on this thread sees the new value at once.
        save(KEY_USER_INFO, userInfo);
    }

    public City getUserCityInfo() {
        return userCityInfo;
    }

    public void setUserCityInfo(City userCityInfo) {
        this.userCityInfo = userCityInfo;
        save(KEY_USER_CITY, userCityInfo);
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        SpUtil.putString(KEY_DEVICE_TOKEN, deviceToken);
    }

    private void save(String key, Object value) {
        // A null value removes the key instead of storing the JSON text "null", so logging out
        // leaves nothing to restore.
        if (value == null) {
            SpUtil.remove(key);
        } else {
            SpUtil.putString(key, gson.toJson(value));
        }
    }
}
