/*
 * Maps the report-status strings to constants. rawValue() gives the string back, and
 * safeValueOf(...) returns $UNKNOWN for any string that matches no constant, null included.
 */
package com.elvitra.housekeeper.type;

/**
 *  举报状态
 */
public enum ReportStatus {
  /**
   * 已举报
   */
  IS_REPORTED("IS_REPORTED"),
  /**
   * 未举报
   */
  IS_NOT_REPORT("IS_NOT_REPORT"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReportStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ReportStatus safeValueOf(String rawValue) {
    for (ReportStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
