/*
 * Regex check for a mobile phone number.
 */
package com.elvitra.housekeeper.utils;

import java.util.regex.Pattern;

/**
 * Number format checks.
 */
public class NumberUtil {

    /**
     * Anchored at both ends: "13812345678" matches, "12812345678" fails on the second digit, and a
     * 12-digit string fails on length.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String text) {
        // Null is rejected before matching rather than throwing.
        return text != null && PHONE.matcher(text).matches();
    }
}
