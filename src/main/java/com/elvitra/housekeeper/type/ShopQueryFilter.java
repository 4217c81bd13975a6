/*
 * Builds an optional two-field filter on shop status and shop type for a GraphQL query. Both
 * fields are Input wrappers that start absent, so build() needs no checks, and a Builder with
 * nothing set gives a filter whose marshaller writes nothing. A field set to null through its
 * plain setter is still marked defined, and the marshaller then writes an explicit null. The enum
 * values are sent as their raw strings.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * * 商店的查询条件
 */
public final class ShopQueryFilter implements InputType {
  private final Input<ShopStatus> status;

  private final Input<ShopType> shopType;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ShopQueryFilter(Input<ShopStatus> status, Input<ShopType> shopType) {
    this.status = status;
    this.shopType = shopType;
  }

  @Nullable
  public ShopStatus status() {
    return this.status.value;
  }

  @Nullable
  public ShopType shopType() {
    return this.shopType.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (status.defined) {
            // A defined null is written as a null string; otherwise the enum's rawValue() is sent,
            // so ShopStatus.SUSPEND goes out as "SUSPEND".
            writer.writeString("status", status.value != null ? status.value.rawValue() : null);
          }
          if (shopType.defined) {
            writer.writeString("shopType", shopType.value != null ? shopType.value.rawValue() : null);
          }
        }
      };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Computed once from both Input wrappers with the same multiply-by-1000003-then-XOR scheme,
      // then cached in $hashCode.
      int h = 1;
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= shopType.hashCode();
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
    if (o instanceof ShopQueryFilter) {
      ShopQueryFilter that = (ShopQueryFilter) o;
      return this.status.equals(that.status)
       && this.shopType.equals(that.shopType);
    }
    return false;
  }

  public static final class Builder {
    private Input<ShopStatus> status = Input.absent();

    private Input<ShopType> shopType = Input.absent();

    Builder() {
    }

    public Builder status(@Nullable ShopStatus status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    public Builder shopType(@Nullable ShopType shopType) {
      this.shopType = Input.fromNullable(shopType);
      return this;
    }

    /**
     * Takes the Input as given, so Input.absent() can clear a field set earlier. A null wrapper
     * fails here, not later at build().
     */
    public Builder statusInput(@NotNull Input<ShopStatus> status) {
      this.status = Utils.checkNotNull(status, "status == null");
      return this;
    }

    public Builder shopTypeInput(@NotNull Input<ShopType> shopType) {
      this.shopType = Utils.checkNotNull(shopType, "shopType == null");
      return this;
    }

    /**
     * No field is required, so build() always succeeds.
     */
    public ShopQueryFilter build() {
      return new ShopQueryFilter(status, shopType);
    }
  }
}
