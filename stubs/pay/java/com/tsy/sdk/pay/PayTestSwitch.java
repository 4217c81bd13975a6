package com.tsy.sdk.pay;

/**
 * Part of the stand-in for tsy PayAndroid (com.tsy:pay 1.0.0, not served), a billing service that
 * is not rebuilt here. This is its one switch, and only tests call it: while off (always, unless a
 * test's own call turned it on) WXPay and Alipay answer unpaid; while on, they answer success.
 */
public final class PayTestSwitch {

    private static boolean sPaid;

    private PayTestSwitch() {
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static boolean isPaid() {
        return sPaid;
    }
}
