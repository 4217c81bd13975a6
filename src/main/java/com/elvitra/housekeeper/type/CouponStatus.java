/*
 * Maps raw coupon status strings to constants; any unrecognized value resolves to $UNKNOWN instead
 * of failing.
 */
package com.elvitra.housekeeper.type;

/**
 * 优惠券状态
 */
public enum CouponStatus {
  /**
   * 已过期
   */
  HAS_EXPIRED("HAS_EXPIRED"),
  /**
   * 已使用
   */
  HAS_USED("HAS_USED"),
  /**
   * 已领取
   */
  HAS_COLLECTED("HAS_COLLECTED"),
  /**
   * 可领取
   */
  AVAILABLE("AVAILABLE"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CouponStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans the constants in declaration order; "AVAILABLE" returns AVAILABLE, and an unlisted or
   * null value returns $UNKNOWN.
   */
  public static CouponStatus safeValueOf(String rawValue) {
    for (CouponStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
