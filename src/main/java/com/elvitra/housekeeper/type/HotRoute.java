/*
 * Maps the route names HOME and SHOP to constants, with $UNKNOWN returned for any other raw
 * string, including null.
 */
package com.elvitra.housekeeper.type;

public enum HotRoute {
  HOME("HOME"),

  SHOP("SHOP"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  HotRoute(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans every constant in turn; a null argument matches none of them.
   */
  public static HotRoute safeValueOf(String rawValue) {
    for (HotRoute enumValue: values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
