/*
 * Lists the shop types with their wire strings. safeValueOf(...) uses an exact, case-sensitive
 * match, so "normal_vehicle" or null resolves to $UNKNOWN instead of NORMAL_VEHICLE or an
 * exception.
 */
package com.elvitra.housekeeper.type;

/**
 * * 商店类型
 */
public enum ShopType {
  /**
   * * 原车配件型
   */
  ORIGINAL_VEHICLE_PART("ORIGINAL_VEHICLE_PART"),
  /**
   * * 普通汽车
   */
  NORMAL_VEHICLE("NORMAL_VEHICLE"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ShopType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ShopType safeValueOf(String rawValue) {
    for (ShopType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
