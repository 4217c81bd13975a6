/*
 * Carries a withdrawal request: a user id, a count, a withdraw method and a code. build() checks
 * only the two reference fields; totalCount and code are ints that stay 0 if their setters are
 * never called. marshaller() writes both ints directly, the user id as an ID scalar and the method
 * as its raw string. equals and hashCode compare all four fields.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * 创建提现的参数
 */
public final class CreateWithdrawInput implements InputType {
  private final @NotNull String userId;

  private final int totalCount;

  private final @NotNull WithdrawMethod method;

  /**
   * Primitive int, so a builder that never sets it sends 0.
   */
  private final int code;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateWithdrawInput(@NotNull String userId, int totalCount, @NotNull WithdrawMethod method,
      int code) {
    this.userId = userId;
    this.totalCount = totalCount;
    this.method = method;
    this.code = code;
  }

  public @NotNull String userId() {
    return this.userId;
  }

  public int totalCount() {
    return this.totalCount;
  }

  public @NotNull WithdrawMethod method() {
    return this.method;
  }

  public int code() {
    return this.code;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("userId", CustomType.ID, userId);
        writer.writeInt("totalCount", totalCount);
        // rawValue() supplies the string sent for the method, not the Java constant name.
        writer.writeString("method", method.rawValue());
        writer.writeInt("code", code);
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      // The ints are XORed in as they are, since an int's own value serves as its hash.
      h ^= totalCount;
      h *= 1000003;
      h ^= method.hashCode();
      h *= 1000003;
      h ^= code;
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
    if (o instanceof CreateWithdrawInput) {
      CreateWithdrawInput that = (CreateWithdrawInput) o;
      // The ints are compared with ==, and the reference fields with equals().
      return this.userId.equals(that.userId)
       && this.totalCount == that.totalCount
       && this.method.equals(that.method)
       && this.code == that.code;
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String userId;

    private int totalCount;

    private @NotNull WithdrawMethod method;

    private int code;

    Builder() {
    }

    public Builder userId(@NotNull String userId) {
      this.userId = userId;
      return this;
    }

    public Builder totalCount(int totalCount) {
      this.totalCount = totalCount;
      return this;
    }

    public Builder method(@NotNull WithdrawMethod method) {
      this.method = method;
      return this;
    }

    public Builder code(int code) {
      this.code = code;
      return this;
    }

    /**
     * Neither int is checked, so a zero totalCount or code gets through build() unchanged.
     */
    public CreateWithdrawInput build() {
      Utils.checkNotNull(userId, "userId == null");
      Utils.checkNotNull(method, "method == null");
      return new CreateWithdrawInput(userId, totalCount, method, code);
    }
  }
}
