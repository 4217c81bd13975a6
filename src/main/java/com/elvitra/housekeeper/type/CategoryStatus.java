/*
 * Maps the raw category status strings to constants, with $UNKNOWN catching any value not listed.
 */
package com.elvitra.housekeeper.type;

/**
 * 分类状态
 */
public enum CategoryStatus {
  /**
   * 热门
   */
  HOT("HOT"),
  /**
   * 一般
   */
  NORMAL("NORMAL"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CategoryStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact, case-sensitive match: "HOT" gives HOT, while "hot" or null gives $UNKNOWN.
   */
  public static CategoryStatus safeValueOf(String rawValue) {
    for (CategoryStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
