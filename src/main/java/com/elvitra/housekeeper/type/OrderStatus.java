/*
 * Lists order states from PENDING to COMPLETE as raw strings. safeValueOf returns the constant
 * whose raw value equals the argument, and $UNKNOWN for anything else, null included.
 */
package com.elvitra.housekeeper.type;

public enum OrderStatus {
  PENDING("PENDING"),

  WAIT_SHIP("WAIT_SHIP"),

  WAIT_RECEIPT("WAIT_RECEIPT"),

  WAIT_EVALUATION("WAIT_EVALUATION"),

  CANCELED("CANCELED"),

  WAIT_REFUND("WAIT_REFUND"),

  UNUSUAL("UNUSUAL"),

  COMPLETE("COMPLETE"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  OrderStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive.
   */
  public static OrderStatus safeValueOf(String rawValue) {
    for (OrderStatus enumValue: values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
