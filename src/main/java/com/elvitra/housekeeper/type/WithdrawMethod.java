/*
 * Payout methods for withdrawals, each carrying its raw wire string; safeValueOf returns $UNKNOWN
 * instead of throwing for unknown or null text.
 */
package com.elvitra.housekeeper.type;

public enum WithdrawMethod {
  ALIPAY("ALIPAY"), 

  WXPAY("WXPAY"), 

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  WithdrawMethod(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static WithdrawMethod safeValueOf(String rawValue) {
    for (WithdrawMethod enumValue : WithdrawMethod.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
