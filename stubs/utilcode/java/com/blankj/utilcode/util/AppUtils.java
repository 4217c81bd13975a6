package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

/**
 * Stand-in for AndroidUtilCode's AppUtils (com.blankj:utilcode 1.2x, not served for the support
 * library): facts about installed packages. Only the members the app calls.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /** The package's version name, or "" when it is not installed. */
    public static String getAppVersionName(String packageName) {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
