/*
 * Carries the optional fields for binding a withdrawal account and writes them into a GraphQL
 * request. Each of the three fields is an Input that starts absent in Builder, so build() never
 * fails and an untouched builder produces an object that writes no fields at all. Setting a field
 * through its plain setter marks it defined even when the value is null, which writes an explicit
 * null instead of leaving the key out.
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
 * 绑定提现账号
 */
public final class BindWithdrawBankInput implements InputType {
  private final Input<String> cnname;

  private final Input<String> alipayAccount;

  private final Input<Integer> code;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  BindWithdrawBankInput(Input<String> cnname, Input<String> alipayAccount, Input<Integer> code) {
    this.cnname = cnname;
    this.alipayAccount = alipayAccount;
    this.code = code;
  }

  /**
   * 中文名
   */
  public @Nullable String cnname() {
    // Null when the field is absent or explicitly set to null; the same holds for the other two
    // accessors.
    return cnname.value;
  }

  /**
   * 支付宝账号
   */
  public @Nullable String alipayAccount() {
    return alipayAccount.value;
  }

  /**
   * 验证码
   */
  public @Nullable Integer code() {
    return code.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each field is written only when defined, so absent ones leave no key and defined nulls
        // are written as null.
        if (cnname.defined) {
          writer.writeString("cnname", cnname.value);
        }
        if (alipayAccount.defined) {
          writer.writeString("alipayAccount", alipayAccount.value);
        }
        if (code.defined) {
          writer.writeInt("code", code.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Cached after the first call; the three Input wrappers are final, so the value cannot change
    // afterwards.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= cnname.hashCode();
      h *= 1000003;
      h ^= alipayAccount.hashCode();
      h *= 1000003;
      h ^= code.hashCode();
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
    if (o instanceof BindWithdrawBankInput) {
      BindWithdrawBankInput that = (BindWithdrawBankInput) o;
      // Compares the wrappers rather than the unwrapped values, the same three that hashCode()
      // mixes.
      return this.cnname.equals(that.cnname)
       && this.alipayAccount.equals(that.alipayAccount)
       && this.code.equals(that.code);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> cnname = Input.absent();

    private Input<String> alipayAccount = Input.absent();

    private Input<Integer> code = Input.absent();

    Builder() {
    }

    /**
     * 中文名
     */
    public Builder cnname(@Nullable String cnname) {
      this.cnname = Input.fromNullable(cnname);
      return this;
    }

    /**
     * 支付宝账号
     */
    public Builder alipayAccount(@Nullable String alipayAccount) {
      this.alipayAccount = Input.fromNullable(alipayAccount);
      return this;
    }

    /**
     * 验证码
     */
    public Builder code(@Nullable Integer code) {
      // code(null) is not the same as leaving code unset: the first writes code as null, the
      // second omits it.
      this.code = Input.fromNullable(code);
      return this;
    }

    /**
     * 中文名
     */
    public Builder cnnameInput(@NotNull Input<String> cnname) {
      // The Input variants take a ready wrapper, for example Input.absent() to clear a field set
      // earlier; a null wrapper is rejected at once rather than at build().
      this.cnname = Utils.checkNotNull(cnname, "cnname == null");
      return this;
    }

    /**
     * 支付宝账号
     */
    public Builder alipayAccountInput(@NotNull Input<String> alipayAccount) {
      this.alipayAccount = Utils.checkNotNull(alipayAccount, "alipayAccount == null");
      return this;
    }

    /**
     * 验证码
     */
    public Builder codeInput(@NotNull Input<Integer> code) {
      this.code = Utils.checkNotNull(code, "code == null");
      return this;
    }

    /**
     * No checks: every field is optional, so an unconfigured builder still yields a usable object.
     */
    public BindWithdrawBankInput build() {
      return new BindWithdrawBankInput(cnname, alipayAccount, code);
    }
  }
}
