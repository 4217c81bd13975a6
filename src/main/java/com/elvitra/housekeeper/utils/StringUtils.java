/*
 * Formats values for display: missing text becomes a placeholder, and eleven-character phone
 * numbers get their middle digits masked.
 */
package com.elvitra.housekeeper.utils;

import android.text.TextUtils;

/**
 * Text shown on detail screens.
 */
public class StringUtils {

    /**
     * Shown in place of missing data.
     */
    private static final String EMPTY_TEXT = "暂无";

    /**
     * Returns the placeholder for empty text, and for "null", which callers get from
     * String.valueOf of a missing value.
     */
    public static String checkDataIsEmpty(String data) {
        if (TextUtils.isEmpty(data) || "null".equals(data)) {
            return EMPTY_TEXT;
        }
        return data;
    }

    /**
     * Hides the middle four digits of a mobile number: "13812345678" gives "138****5678". Shorter
     * text is returned unchanged.
     */
    public static String phoneReplaceWithStar(String phone) {
        // Only exactly eleven characters are masked. Null comes back as null, and text of any
        // other length, longer as well as shorter, comes back as given.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
