package com.blankj.utilcode.util;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for AndroidUtilCode's ActivityUtils (com.blankj:utilcode 1.2x, not served for the
 * support library). Only the member the app calls.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Starts the intent from the application in a new task; false when no activity takes it. */
    public static boolean startActivity(Intent intent) {
        Context context = Utils.getApp();
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        // Always from the application; utilcode prefers the top activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
