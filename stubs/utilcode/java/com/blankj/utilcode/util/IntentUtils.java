package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for AndroidUtilCode's IntentUtils (com.blankj:utilcode 1.2x, not served for the support
 * library). Only the member the app calls.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** Opens the dialler with the number filled in. */
    public static Intent getDialIntent(String phoneNumber) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
