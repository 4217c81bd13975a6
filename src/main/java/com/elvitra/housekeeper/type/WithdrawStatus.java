/*
 * Review states of a withdrawal with their raw wire strings; safeValueOf checks every constant and
 * falls back to $UNKNOWN for unmatched or null input, never throwing.
 */
package com.elvitra.housekeeper.type;

public enum WithdrawStatus {
  WAIT_REVIEW("WAIT_REVIEW"), 

  NOT_PASSED("NOT_PASSED"), 

  PASSED("PASSED"), 

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  WithdrawStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static WithdrawStatus safeValueOf(String rawValue) {
    for (WithdrawStatus enumValue : WithdrawStatus.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
