/*
 * Lists the goods states and converts server strings into them, falling back to a placeholder for
 * unrecognised values.
 */
package com.elvitra.housekeeper.type;

/**
 * 商品状态
 */
public enum GoodStatus {
  /**
   * 在线
   */
  ONLINE("ONLINE"),

  /**
   * 离线
   */
  OFFLINE("OFFLINE"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  GoodStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() in order. Any text that matches no raw value, null included, yields $UNKNOWN
   * instead of throwing.
   */
  public static GoodStatus safeValueOf(String rawValue) {
    for (GoodStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
