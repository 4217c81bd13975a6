/*
 * Carries a phone number, an SMS code and a new password as GraphQL input for recovering a
 * password. All three are required: the Builder stores whatever it is given, and build() checks
 * each one for null before calling the constructor, so a built instance never holds null. The
 * marshaller writes every field unconditionally, phone and smsCode as CustomType.NUMBER scalars
 * and password as a string. hashCode is computed once and then cached.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * * 忘记密码输入参数
 */
public final class RetrievePasswordInput implements InputType {
  @NotNull
  private final Long phone;

  @NotNull
  private final Long smsCode;

  @NotNull
  private final String password;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  RetrievePasswordInput(@NotNull Long phone, @NotNull Long smsCode, @NotNull String password) {
    this.phone = phone;
    this.smsCode = smsCode;
    this.password = password;
  }

  @NotNull
  public Long phone() {
    return this.phone;
  }

  @NotNull
  public Long smsCode() {
    return this.smsCode;
  }

  @NotNull
  public String password() {
    return this.password;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // These Long values go through the NUMBER custom scalar instead of writeInt.
          writer.writeCustom("phone", CustomType.NUMBER, phone);
          writer.writeCustom("smsCode", CustomType.NUMBER, smsCode);
          writer.writeString("password", password);
        }
      };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Multiplies by 1000003 and then XORs in each field's hash, in field order. For example,
      // phone 5L has Long.hashCode 5, so the first step yields 1000003 ^ 5 = 1000006.
      int h = 1;
      h *= 1000003;
      h ^= phone.hashCode();
      h *= 1000003;
      h ^= smsCode.hashCode();
      h *= 1000003;
      h ^= password.hashCode();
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
    if (o instanceof RetrievePasswordInput) {
      RetrievePasswordInput that = (RetrievePasswordInput) o;
      return this.phone.equals(that.phone)
       && this.smsCode.equals(that.smsCode)
       && this.password.equals(that.password);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Builder fields start as null, and nothing is checked until build().
     */
    @NotNull
    private Long phone;

    @NotNull
    private Long smsCode;

    @NotNull
    private String password;

    Builder() {
    }

    public Builder phone(@NotNull Long phone) {
      this.phone = phone;
      return this;
    }

    public Builder smsCode(@NotNull Long smsCode) {
      this.smsCode = smsCode;
      return this;
    }

    public Builder password(@NotNull String password) {
      this.password = password;
      return this;
    }

    public RetrievePasswordInput build() {
      // Fields are checked in order, so the first missing one gives the failure message.
      Utils.checkNotNull(phone, "phone == null");
      Utils.checkNotNull(smsCode, "smsCode == null");
      Utils.checkNotNull(password, "password == null");
      return new RetrievePasswordInput(phone, smsCode, password);
    }
  }
}
