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
        assertEquals("180", MathMoney.sub("200", "20.0"));
        assertEquals("0", MathMoney.sub("20", "20"));
    }
}
