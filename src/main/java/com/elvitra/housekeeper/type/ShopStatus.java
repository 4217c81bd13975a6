/*
 * Lists the shop states NORMAL and SUSPEND, each with its wire string. safeValueOf(...) scans
 * values() for an exact match and falls back to $UNKNOWN, so an unrecognized or null string never
 * throws.
 */
package com.elvitra.housekeeper.type;

/**
 * * 商店状态
 */
public enum ShopStatus {
  /**
   * 正常营业状态
   */
  NORMAL("NORMAL"),
  /**
   * 暂停营业状态
   */
  SUSPEND("SUSPEND"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ShopStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ShopStatus safeValueOf(String rawValue) {
    for (ShopStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
