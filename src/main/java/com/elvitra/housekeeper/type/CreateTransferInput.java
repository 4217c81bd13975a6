/*
 * Carries the data for recording a transfer: payer and payee ids, an amount, a payment method and
 * an optional remark. The Builder gathers the values and build() checks the three reference
 * fields; the amount is a primitive and defaults to 0.0 when never set. marshaller() writes the
 * two ids as ID scalars, the amount as a double, the method as its raw enum string, and the remark
 * only when its Input is defined. equals and hashCode cover all five fields, and the hash is
 * computed once.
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
 * 生成转账记录的参数
 */
public final class CreateTransferInput implements InputType {
  private final @NotNull String payer;

  private final @NotNull String payee;

  /**
   * Primitive, so it has no null state; if totalFee() is never called on the builder, 0.0 is sent.
   */
  private final double totalFee;

  private final @NotNull PAYMENTMETHOD paymentMethod;

  /**
   * Absent by default; otherwise defined by remark() or remarkInput(), with a value that may be
   * null.
   */
  private final Input<String> remark;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateTransferInput(@NotNull String payer, @NotNull String payee, double totalFee,
      @NotNull PAYMENTMETHOD paymentMethod, Input<String> remark) {
    this.payer = payer;
    this.payee = payee;
    this.totalFee = totalFee;
    this.paymentMethod = paymentMethod;
    this.remark = remark;
  }

  public @NotNull String payer() {
    return this.payer;
  }

  public @NotNull String payee() {
    return this.payee;
  }

  public double totalFee() {
    return this.totalFee;
  }

  public @NotNull PAYMENTMETHOD paymentMethod() {
    return this.paymentMethod;
  }

  public @Nullable String remark() {
    return this.remark.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("payer", CustomType.ID, payer);
        writer.writeCustom("payee", CustomType.ID, payee);
        writer.writeDouble("totalFee", totalFee);
        // Sends rawValue() rather than name(), so the text in the request comes from the enum's
        // own raw string.
        writer.writeString("paymentMethod", paymentMethod.rawValue());
        // An absent remark leaves the field out. remark(null) makes it defined, so it is written
        // as null.
        if (remark.defined) {
          writer.writeString("remark", remark.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= payer.hashCode();
      h *= 1000003;
      h ^= payee.hashCode();
      h *= 1000003;
      // Double.valueOf(...).hashCode() agrees with the doubleToLongBits test in equals, so equal
      // objects hash alike, NaN amounts included.
      h ^= Double.valueOf(totalFee).hashCode();
      h *= 1000003;
      h ^= paymentMethod.hashCode();
      h *= 1000003;
      h ^= remark.hashCode();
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
    if (o instanceof CreateTransferInput) {
      CreateTransferInput that = (CreateTransferInput) o;
      return this.payer.equals(that.payer)
       && this.payee.equals(that.payee)
       && Double.doubleToLongBits(this.totalFee) == Double.doubleToLongBits(that.totalFee)
       && this.paymentMethod.equals(that.paymentMethod)
       && this.remark.equals(that.remark);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String payer;

    private @NotNull String payee;

    private double totalFee;

    private @NotNull PAYMENTMETHOD paymentMethod;

    private Input<String> remark = Input.absent();

    Builder() {
    }

    public Builder payer(@NotNull String payer) {
      this.payer = payer;
      return this;
    }

    public Builder payee(@NotNull String payee) {
      this.payee = payee;
      return this;
    }

    public Builder totalFee(double totalFee) {
      this.totalFee = totalFee;
      return this;
    }

    public Builder paymentMethod(@NotNull PAYMENTMETHOD paymentMethod) {
      this.paymentMethod = paymentMethod;
      return this;
    }

    public Builder remark(@Nullable String remark) {
      this.remark = Input.fromNullable(remark);
      return this;
    }

    public Builder remarkInput(@NotNull Input<String> remark) {
      this.remark = Utils.checkNotNull(remark, "remark == null");
      return this;
    }

    /**
     * totalFee is not checked: an unset 0.0 passes just like a value that was set.
     */
    public CreateTransferInput build() {
      Utils.checkNotNull(payer, "payer == null");
      Utils.checkNotNull(payee, "payee == null");
      Utils.checkNotNull(paymentMethod, "paymentMethod == null");
      return new CreateTransferInput(payer, payee, totalFee, paymentMethod, remark);
    }
  }
}
