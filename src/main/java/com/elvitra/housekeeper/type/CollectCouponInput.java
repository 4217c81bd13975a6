/*
 * Holds the two required ID strings for collecting a coupon and writes both as ID custom scalars
 * into a GraphQL request. Builder accepts nulls silently and build() rejects them, so every built
 * instance has both values; the hash is cached after its first computation.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * 领取优惠券输入
 */
public final class CollectCouponInput implements InputType {
  private final @NotNull String id;

  private final @NotNull String userId;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  CollectCouponInput(@NotNull String id, @NotNull String userId) {
    this.id = id;
    this.userId = userId;
  }

  /**
   * 优惠券 ID
   */
  public @NotNull String id() {
    return id;
  }

  /**
   * 用户 ID
   */
  public @NotNull String userId() {
    return userId;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Both keys are written on every call with no defined check, because neither field is
        // optional.
        writer.writeCustom("id", CustomType.ID, id);
        writer.writeCustom("userId", CustomType.ID, userId);
      }
    };
  }

  @Override
  public int hashCode() {
    // Starts from h = 1 * 1000003, XORs in the id hash, multiplies by 1000003 again and XORs in
    // the userId hash; int overflow simply wraps during the mixing.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= userId.hashCode();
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
    if (o instanceof CollectCouponInput) {
      CollectCouponInput that = (CollectCouponInput) o;
      return this.id.equals(that.id)
       && this.userId.equals(that.userId);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String id;

    private @NotNull String userId;

    Builder() {
    }

    /**
     * 优惠券 ID
     */
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    /**
     * 用户 ID
     */
    public Builder userId(@NotNull String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * A null id or userId given to a setter is only caught here, not in the setters.
     */
    public CollectCouponInput build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(userId, "userId == null");
      return new CollectCouponInput(id, userId);
    }
  }
}
