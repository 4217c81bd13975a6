/*
 * Immutable GraphQL input pairing a required good id with an integer quantity. It is created
 * through Builder and written out by marshaller() as the id followed by the int. equals compares
 * both fields, and hashCode caches its first result.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class OrderGood implements InputType {
  private final @NotNull String goodId;

  /**
   * A plain int, so it is always written; a Builder that never calls quantity() produces 0.
   */
  private final int quantity;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  OrderGood(@NotNull String goodId, int quantity) {
    this.goodId = goodId;
    this.quantity = quantity;
  }

  public @NotNull String goodId() {
    return this.goodId;
  }

  public int quantity() {
    return this.quantity;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("goodId", CustomType.ID, goodId);
        writer.writeInt("quantity", quantity);
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= goodId.hashCode();
      h *= 1000003;
      // The quantity serves as its own hash; for example, a quantity of 3 XORs 3 into h after the
      // second multiply.
      h ^= quantity;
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
    if (o instanceof OrderGood) {
      OrderGood that = (OrderGood) o;
      return this.goodId.equals(that.goodId)
       && this.quantity == that.quantity;
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String goodId;

    private int quantity;

    Builder() {
    }

    public Builder goodId(@NotNull String goodId) {
      this.goodId = goodId;
      return this;
    }

    public Builder quantity(int quantity) {
      this.quantity = quantity;
      return this;
    }

    /**
     * Only goodId is checked; quantity gets no range check, so zero or negative values pass
     * through to the marshaller.
     */
    public OrderGood build() {
      Utils.checkNotNull(goodId, "goodId == null");
      return new OrderGood(goodId, quantity);
    }
  }
}
