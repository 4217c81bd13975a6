/*
 * Checks MathMoney's string arithmetic on the amounts the pay screen uses: results come back
 * without trailing zeros or binary rounding errors.
 */
package com.elvitra.housekeeper.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The order total and the coupon discount of the pay screen (GoodsPayActivity).
 */
public class MathMoneyTest {

    @Test
    public void totalsAndDiscountsAreExact() {
        assertEquals("37.5", MathMoney.mul("12.5", "3"));
        // binary floating point would give 0.30000000000000004
        assertEquals("0.3", MathMoney.mul("0.1", "3"));
        // 200 minus 20.0 gives 180, not 180.0, so results drop trailing zeros and a decimal point
        // with nothing after it.
        assertEquals("180", MathMoney.sub("200", "20.0"));
        assertEquals("0", MathMoney.sub("20", "20"));
    }

    /** The pay screen hands in prices and discounts as String.valueOf(double) prints them. */
    @Test
    public void aCouponComesOffTotalsOfPrintedDoubles() {
        // String.valueOf prints 1.25E7 in exponent form, and mul must still read it: 1.25E7 × 2 =
        // 25000000.
        String total = MathMoney.mul(String.valueOf(1.25E7), "2");
        assertEquals("25000000", total);
        assertEquals("24999970", MathMoney.sub(total, String.valueOf(30.0)));
        assertEquals("235.5", MathMoney.sub(MathMoney.mul(String.valueOf(88.5), "3"), String.valueOf(30.0)));
    }
}
