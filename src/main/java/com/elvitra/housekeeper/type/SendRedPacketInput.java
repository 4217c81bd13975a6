/*
 * Builds the GraphQL input for sending a red packet: a quantity, a total fee, a description and a
 * payment method. In build(), the Builder checks only description and paymentMethod. quantity and
 * totalFee are primitive ints, so if their setters are never called they stay 0 and are sent as 0.
 * The marshaller writes all four fields every time, and the payment method goes out as its raw
 * string. Equality and the cached hash cover all four fields.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 *  红包发送实体
 */
public final class SendRedPacketInput implements InputType {
  /**
   * Neither int is range-checked anywhere here; zero or negative values pass through unchanged.
   */
  private final int quantity;

  private final int totalFee;

  @NotNull
  private final String description;

  @NotNull
  private final PAYMENTMETHOD paymentMethod;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  SendRedPacketInput(int quantity, int totalFee, @NotNull String description,
      @NotNull PAYMENTMETHOD paymentMethod) {
    this.quantity = quantity;
    this.totalFee = totalFee;
    this.description = description;
    this.paymentMethod = paymentMethod;
  }

  public int quantity() {
    return this.quantity;
  }

  public int totalFee() {
    return this.totalFee;
  }

  @NotNull
  public String description() {
    return this.description;
  }

  @NotNull
  public PAYMENTMETHOD paymentMethod() {
    return this.paymentMethod;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("quantity", quantity);
          writer.writeInt("totalFee", totalFee);
          writer.writeString("description", description);
          // paymentMethod is non-null after build(), so rawValue() can be called here without a
          // null check.
          writer.writeString("paymentMethod", paymentMethod.rawValue());
        }
      };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // The int fields are XOR-ed in directly, with no hashCode call. For example, quantity 3
      // gives 1000003 ^ 3 = 1000000 after the first step.
      int h = 1;
      h *= 1000003;
      h ^= quantity;
      h *= 1000003;
      h ^= totalFee;
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= paymentMethod.hashCode();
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
    if (o instanceof SendRedPacketInput) {
      SendRedPacketInput that = (SendRedPacketInput) o;
      // Primitive fields are compared with == and object fields with equals.
      return this.quantity == that.quantity
       && this.totalFee == that.totalFee
       && this.description.equals(that.description)
       && this.paymentMethod.equals(that.paymentMethod);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Stays 0 unless its setter is called, and build() accepts that 0.
     */
    private int quantity;

    private int totalFee;

    @NotNull
    private String description;

    @NotNull
    private PAYMENTMETHOD paymentMethod;

    Builder() {
    }

    public Builder quantity(int quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder totalFee(int totalFee) {
      this.totalFee = totalFee;
      return this;
    }

    public Builder description(@NotNull String description) {
      this.description = description;
      return this;
    }

    public Builder paymentMethod(@NotNull PAYMENTMETHOD paymentMethod) {
      this.paymentMethod = paymentMethod;
      return this;
    }

    public SendRedPacketInput build() {
      Utils.checkNotNull(description, "description == null");
      Utils.checkNotNull(paymentMethod, "paymentMethod == null");
      return new SendRedPacketInput(quantity, totalFee, description, paymentMethod);
    }
  }
}
