/*
 * Exact money arithmetic on decimal strings through BigDecimal, returning plain decimal text.
 */
package com.elvitra.housekeeper.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic on decimal strings, exact (no binary floating point). Results drop trailing
 * zeros: "12.5" times "3" gives "37.5", "200" less "20.0" gives "180".
 */
public class MathMoney {

    public static String mul(String a, String b) {
        // Both inputs are trimmed first. Text that is not a decimal number makes the BigDecimal
        // constructor throw NumberFormatException.
        return toText(new BigDecimal(a.trim()).multiply(new BigDecimal(b.trim())));
    }

    public static String sub(String a, String b) {
        return toText(new BigDecimal(a.trim()).subtract(new BigDecimal(b.trim())));
    }

    private static String toText(BigDecimal value) {
        // toPlainString avoids exponent form: "200" stripped of trailing zeros becomes 2E+2, which
        // prints back as "200".
        return value.stripTrailingZeros().toPlainString();
    }
}
