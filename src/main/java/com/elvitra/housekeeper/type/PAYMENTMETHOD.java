/*
 * Lists the payment methods ALIPAY and WXPAY by raw string. safeValueOf falls back to $UNKNOWN for
 * unmatched or null input.
 */
package com.elvitra.housekeeper.type;

public enum PAYMENTMETHOD {
  ALIPAY("ALIPAY"),

  WXPAY("WXPAY"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PAYMENTMETHOD(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * PayOrderInput sends this string, not the constant itself.
   */
  public String rawValue() {
    return rawValue;
  }

  public static PAYMENTMETHOD safeValueOf(String rawValue) {
    for (PAYMENTMETHOD enumValue: values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
