/*
 * Wraps the single id of the red packet to grab. build() rejects a null id, marshaller() writes it
 * as an ID scalar, and equals and hashCode depend on that id alone, with the hash cached after the
 * first call.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * 抢红包的参数
 */
public final class GrabRedPacketInput implements InputType {
  private final @NotNull String redPacketId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so instances come through the Builder, whose build() makes the null check.
   */
  GrabRedPacketInput(@NotNull String redPacketId) {
    this.redPacketId = redPacketId;
  }

  public @NotNull String redPacketId() {
    return this.redPacketId;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Sent with CustomType.ID, so the value is written as a GraphQL ID, not as a String.
        writer.writeCustom("redPacketId", CustomType.ID, redPacketId);
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Worked example: for the id "1" (String hash 49), h is 1000003, and 1000003 ^ 49 = 1000050,
      // which is cached.
      h *= 1000003;
      h ^= redPacketId.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GrabRedPacketInput) {
      GrabRedPacketInput that = (GrabRedPacketInput) o;
      return this.redPacketId.equals(that.redPacketId);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String redPacketId;

    Builder() {
    }

    public Builder redPacketId(@NotNull String redPacketId) {
      this.redPacketId = redPacketId;
      return this;
    }

    /**
     * A builder whose redPacketId() was never called fails here with "redPacketId == null".
     */
    public GrabRedPacketInput build() {
      Utils.checkNotNull(redPacketId, "redPacketId == null");
      return new GrabRedPacketInput(redPacketId);
    }
  }
}
