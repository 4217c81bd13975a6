/*
 * Turns epoch milliseconds into date-time text for display.
 */
package com.elvitra.housekeeper.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for list rows and detail screens.
 */
public class DateTools {

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device time zone. Some callers cut
     * it with substring(5, 16) to show "MM-dd HH:mm".
     */
    public static String getDateTime(long millis) {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        // Locale.CHINA fixes the digits and separators whatever the device locale is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
