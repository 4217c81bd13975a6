/*
 * Immutable GraphQL input naming an id and a payment method, both required and both checked in
 * build(). The marshaller writes the id as a custom ID scalar and writes the method as the string
 * returned by rawValue(). equals compares both fields, and hashCode is computed once and then
 * cached.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class PayOrderInput implements InputType {
  private final @NotNull String id;

  /**
   * Can hold $UNKNOWN if the value came from safeValueOf; it is then written as the string
   * "$UNKNOWN".
   */
  private final @NotNull PAYMENTMETHOD paymentMethod;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  PayOrderInput(@NotNull String id, @NotNull PAYMENTMETHOD paymentMethod) {
    this.id = id;
    this.paymentMethod = paymentMethod;
  }

  public @NotNull String id() {
    return this.id;
  }

  public @NotNull PAYMENTMETHOD paymentMethod() {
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
        writer.writeCustom("id", CustomType.ID, id);
        writer.writeString("paymentMethod", paymentMethod.rawValue());
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      // Enum hashCode is identity-based, so this part of the hash can differ between runs of the
      // program, while equal inputs still hash alike within one run.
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
    if (o instanceof PayOrderInput) {
      PayOrderInput that = (PayOrderInput) o;
      return this.id.equals(that.id)
       && this.paymentMethod.equals(that.paymentMethod);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String id;

    private @NotNull PAYMENTMETHOD paymentMethod;

    Builder() {
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder paymentMethod(@NotNull PAYMENTMETHOD paymentMethod) {
      this.paymentMethod = paymentMethod;
      return this;
    }

    /**
     * Both checks run before construction, so a builder missing either value throws instead of
     * producing a half-filled input.
     */
    public PayOrderInput build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(paymentMethod, "paymentMethod == null");
      return new PayOrderInput(id, paymentMethod);
    }
  }
}
