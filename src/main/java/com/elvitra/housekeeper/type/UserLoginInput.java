/*
 * Holds the phone number and password for a login request and writes both through the Apollo
 * marshaller. Both fields are required: Builder.build() throws if either is null, while the
 * builder's setters do not check. The object does not change after construction and computes its
 * hashCode only once.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class UserLoginInput implements InputType {
  private final @NotNull Long phone;

  private final @NotNull String password;

  private volatile transient boolean $hashCodeMemoized;

  private volatile transient int $hashCode;

  UserLoginInput(@NotNull Long phone, @NotNull String password) {
    this.phone = phone;
    this.password = password;
  }

  public @NotNull Long phone() {
    return this.phone;
  }

  public @NotNull String password() {
    return this.password;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // phone, a Long, is written through the custom NUMBER scalar rather than writeInt; both
        // keys are always written.
        writer.writeCustom("phone", CustomType.NUMBER, phone);
        writer.writeString("password", password);
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once: 1 * 1000003, xor phone's hash, times 1000003, xor password's hash, with
    // overflow wrapping; the flag is set after the value, so a reader that sees the flag true also
    // sees the hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= phone.hashCode();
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
    if (o instanceof UserLoginInput) {
      UserLoginInput that = (UserLoginInput) o;
      return this.phone.equals(that.phone)
           && this.password.equals(that.password);
    }
    return false;
  }

  /**
   * Fields start null; nothing is validated until build().
   */
  public static final class Builder {
    private @NotNull Long phone;

    private @NotNull String password;

    Builder() {
    }

    public Builder phone(@NotNull Long phone) {
      this.phone = phone;
      return this;
    }

    public Builder password(@NotNull String password) {
      this.password = password;
      return this;
    }

    /**
     * The checks run here rather than in the setters, so a missing phone or password surfaces only
     * at build time, phone first.
     */
    public UserLoginInput build() {
      Utils.checkNotNull(phone, "phone == null");
      Utils.checkNotNull(password, "password == null");
      return new UserLoginInput(phone, password);
    }
  }
}
