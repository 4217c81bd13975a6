/*
 * Sort directions, each holding the raw string sent on the wire; safeValueOf maps unrecognised or
 * null text to $UNKNOWN instead of throwing.
 */
package com.elvitra.housekeeper.type;

public enum SortType {
  DESC("DESC"), 

  ASC("ASC"), 

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SortType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static SortType safeValueOf(String rawValue) {
    for (SortType enumValue : SortType.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
