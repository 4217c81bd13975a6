/*
 * Null-and-empty checks for text, collections and maps, with helpers that substitute a default or
 * toast a message when the value is empty.
 */
package com.elvitra.housekeeper.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Empty checks shared by forms and detail screens.
 */
public class EmptyUtil {

    /**
     * True for null, an empty text, an empty collection or an empty map.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            // Only length counts, so whitespace such as " " is not empty.
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        // Any other type, including numbers and arrays, is never treated as empty.
        return false;
    }

    /**
     * Returns the replacement when the value is empty, else the value itself.
     */
    public static <T> T isEmptyToReplace(T value, T replacement) {
        // For example, "" with "-" gives "-", while "a" with "-" gives "a".
        return isEmpty(value) ? replacement : value;
    }

    /**
     * True when the value is empty; the message is then shown as a toast.
     */
    public static boolean isEmptyToToast(Object value, String toastMsg) {
        if (isEmpty(value)) {
            ToastUtil.showToast(toastMsg);
            return true;
        }
        return false;
    }
}
