/*
 * Maps the permission-role strings CUSTOMER, MERCHANT and ROOT to constants. safeValueOf(...)
 * compares each constant's rawValue with equals, so any unmatched value, null included, becomes
 * $UNKNOWN.
 */
package com.elvitra.housekeeper.type;

/**
 *  权限角色
 */
public enum Role {
  /**
   * 普通用户
   */
  CUSTOMER("CUSTOMER"),
  /**
   * 商家
   */
  MERCHANT("MERCHANT"),
  /**
   *  管理员
   */
  ROOT("ROOT"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Role(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static Role safeValueOf(String rawValue) {
    for (Role enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
