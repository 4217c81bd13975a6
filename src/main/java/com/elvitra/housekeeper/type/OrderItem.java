/*
 * Immutable GraphQL input for an order made of a required list of OrderGood entries and an
 * optional coupon id. The marshaller writes the list by handing each element to that element's own
 * marshaller, so each good is nested as an object. It then writes the coupon only if the coupon
 * was set. Equality and the cached hash rely on List.equals and List.hashCode, which compare
 * elements in order.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderItem implements InputType {
  /**
   * Must be non-null when build() runs; an empty list passes the check and is written as an empty
   * list.
   */
  private final @NotNull List<OrderGood> goodArr;

  private final @Nullable Input<String> couponId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  OrderItem(@NotNull List<OrderGood> goodArr, @Nullable Input<String> couponId) {
    this.goodArr = goodArr;
    this.couponId = couponId;
  }

  public @NotNull List<OrderGood> goodArr() {
    return this.goodArr;
  }

  /**
   * Returns null whether the coupon was left unset or was set to null.
   */
  public @Nullable String couponId() {
    return this.couponId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeList("goodArr", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            // Null elements are written as null list items rather than skipped.
            for (OrderGood $item : goodArr) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });

        // couponId(null) marks the field as defined, so an explicit null is sent; a builder whose
        // coupon setters were never called sends nothing.
        if (couponId.defined) {
          writer.writeCustom("couponId", CustomType.ID, couponId.value != null ? couponId.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= goodArr.hashCode();
      h *= 1000003;
      h ^= couponId.hashCode();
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
    if (o instanceof OrderItem) {
      OrderItem that = (OrderItem) o;
      // Order matters here: the same goods in a different order are not equal.
      return this.goodArr.equals(that.goodArr)
       && this.couponId.equals(that.couponId);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull List<OrderGood> goodArr;

    /**
     * Starts as absent, so the coupon is left out unless one of its setters is called.
     */
    private @Nullable Input<String> couponId = Input.absent();

    Builder() {
    }

    public Builder goodArr(@NotNull List<OrderGood> goodArr) {
      this.goodArr = goodArr;
      return this;
    }

    public Builder couponId(@Nullable String couponId) {
      this.couponId = Input.fromNullable(couponId);
      return this;
    }

    public Builder couponIdInput(@NotNull Input<String> couponId) {
      this.couponId = Utils.checkNotNull(couponId, "couponId == null");
      return this;
    }

    public OrderItem build() {
      Utils.checkNotNull(goodArr, "goodArr == null");
      return new OrderItem(goodArr, couponId);
    }
  }
}
