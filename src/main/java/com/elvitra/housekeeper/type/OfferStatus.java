/*
 * Lists offer states by their raw strings. safeValueOf scans every constant and returns $UNKNOWN
 * when no raw value matches, which includes null input.
 */
package com.elvitra.housekeeper.type;

public enum OfferStatus {
  WAIT_OFFER("WAIT_OFFER"),

  HAS_OFFERED("HAS_OFFERED"),

  NOT_PARTICIPATING("NOT_PARTICIPATING"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  OfferStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static OfferStatus safeValueOf(String rawValue) {
    for (OfferStatus enumValue: values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
