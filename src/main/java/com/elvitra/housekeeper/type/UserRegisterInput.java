/*
 * Bundles the fields of a registration request (contact, credentials, location, verification code
 * and optional profile details) and writes them through the Apollo marshaller. Six fields (phone,
 * password, garage, city, area, smsCode) are plain required values that Builder.build() checks for
 * null. The other four are Inputs: an absent Input is left out of the request, and one set to null
 * is sent as null. The object does not change after construction, and its hash is computed once
 * and cached.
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

public final class UserRegisterInput implements InputType {
  /**
   * name, address, role and shopType are Inputs because they are optional; the other fields are
   * plain references that build() guarantees are non-null.
   */
  private final @NotNull Input<String> name;

  private final @NotNull Long phone;

  private final @NotNull String password;

  private final @NotNull String garage;

  private final @NotNull String city;

  private final @NotNull String area;

  private final @NotNull Input<String> address;

  private final @NotNull Long smsCode;

  private final @NotNull Input<Role> role;

  private final @NotNull Input<ShopType> shopType;

  private volatile transient boolean $hashCodeMemoized;

  private volatile transient int $hashCode;

  /**
   * Package-private; reached through Builder.build() after its null checks.
   */
  UserRegisterInput(@NotNull Input<String> name, @NotNull Long phone, @NotNull String password,
      @NotNull String garage, @NotNull String city, @NotNull String area,
      @NotNull Input<String> address, @NotNull Long smsCode, @NotNull Input<Role> role,
      @NotNull Input<ShopType> shopType) {
    this.name = name;
    this.phone = phone;
    this.password = password;
    this.garage = garage;
    this.city = city;
    this.area = area;
    this.address = address;
    this.smsCode = smsCode;
    this.role = role;
    this.shopType = shopType;
  }

  /**
   * Returns null both when name was never set and when it was set to null.
   */
  public @Nullable String name() {
    return this.name.value;
  }

  public @NotNull Long phone() {
    return this.phone;
  }

  public @NotNull String password() {
    return this.password;
  }

  public @NotNull String garage() {
    return this.garage;
  }

  public @NotNull String city() {
    return this.city;
  }

  public @NotNull String area() {
    return this.area;
  }

  public @Nullable String address() {
    return this.address.value;
  }

  public @NotNull Long smsCode() {
    return this.smsCode;
  }

  public @Nullable Role role() {
    return this.role.value;
  }

  public @Nullable ShopType shopType() {
    return this.shopType.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      // Keys are written in declaration order: required fields always, optional ones only when
      // defined.
      public void marshal(InputFieldWriter writer) throws IOException {
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        // phone and smsCode are Longs and go out through the custom NUMBER scalar.
        writer.writeCustom("phone", CustomType.NUMBER, phone);
        writer.writeString("password", password);
        writer.writeString("garage", garage);
        writer.writeString("city", city);
        writer.writeString("area", area);
        if (address.defined) {
          writer.writeString("address", address.value);
        }
        writer.writeCustom("smsCode", CustomType.NUMBER, smsCode);
        if (role.defined) {
          // Enums are sent as their raw strings; a role set to null is written as null without
          // calling rawValue() on it.
          writer.writeString("role", role.value != null ? role.value.rawValue() : null);
        }
        if (shopType.defined) {
          writer.writeString("shopType", shopType.value != null ? shopType.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Ten rounds of multiply-by-1000003-then-xor, one per field in declaration order, with int
    // overflow wrapping; the result depends on that order, so reordering these lines changes the
    // hash but not equals.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= phone.hashCode();
      h *= 1000003;
      h ^= password.hashCode();
      h *= 1000003;
      h ^= garage.hashCode();
      h *= 1000003;
      h ^= city.hashCode();
      h *= 1000003;
      h ^= area.hashCode();
      h *= 1000003;
      h ^= address.hashCode();
      h *= 1000003;
      h ^= smsCode.hashCode();
      h *= 1000003;
      h ^= role.hashCode();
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
    if (o instanceof UserRegisterInput) {
      UserRegisterInput that = (UserRegisterInput) o;
      // Equal only when all ten fields match, optional Inputs included.
      return this.name.equals(that.name)
           && this.phone.equals(that.phone)
           && this.password.equals(that.password)
           && this.garage.equals(that.garage)
           && this.city.equals(that.city)
           && this.area.equals(that.area)
           && this.address.equals(that.address)
           && this.smsCode.equals(that.smsCode)
           && this.role.equals(that.role)
           && this.shopType.equals(that.shopType);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull Input<String> name = Input.absent();

    /**
     * Required builder fields start null; their setters accept any value and build() does the
     * checking.
     */
    private @NotNull Long phone;

    private @NotNull String password;

    private @NotNull String garage;

    private @NotNull String city;

    private @NotNull String area;

    private @NotNull Input<String> address = Input.absent();

    private @NotNull Long smsCode;

    private @NotNull Input<Role> role = Input.absent();

    private @NotNull Input<ShopType> shopType = Input.absent();

    Builder() {
    }

    /**
     * Wraps through Input.fromNullable, so name(null) marks the field defined and sends an
     * explicit null.
     */
    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder phone(@NotNull Long phone) {
      this.phone = phone;
      return this;
    }

    public Builder password(@NotNull String password) {
      this.password = password;
      return this;
    }

    public Builder garage(@NotNull String garage) {
      this.garage = garage;
      return this;
    }

    public Builder city(@NotNull String city) {
      this.city = city;
      return this;
    }

    public Builder area(@NotNull String area) {
      this.area = area;
      return this;
    }

    public Builder address(@Nullable String address) {
      this.address = Input.fromNullable(address);
      return this;
    }

    public Builder smsCode(@NotNull Long smsCode) {
      this.smsCode = smsCode;
      return this;
    }

    public Builder role(@Nullable Role role) {
      this.role = Input.fromNullable(role);
      return this;
    }

    public Builder shopType(@Nullable ShopType shopType) {
      this.shopType = Input.fromNullable(shopType);
      return this;
    }

    /**
     * Accepts a ready-made Input, for example Input.absent() to drop a name set earlier; a null
     * Input is rejected immediately.
     */
    public Builder nameInput(@NotNull Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public Builder addressInput(@NotNull Input<String> address) {
      this.address = Utils.checkNotNull(address, "address == null");
      return this;
    }

    public Builder roleInput(@NotNull Input<Role> role) {
      this.role = Utils.checkNotNull(role, "role == null");
      return this;
    }

    public Builder shopTypeInput(@NotNull Input<ShopType> shopType) {
      this.shopType = Utils.checkNotNull(shopType, "shopType == null");
      return this;
    }

    /**
     * Checks the six required fields in this order, so the first missing one is named in the
     * exception message. The optional fields need no check because they default to absent.
     */
    public UserRegisterInput build() {
      Utils.checkNotNull(phone, "phone == null");
      Utils.checkNotNull(password, "password == null");
      Utils.checkNotNull(garage, "garage == null");
      Utils.checkNotNull(city, "city == null");
      Utils.checkNotNull(area, "area == null");
      Utils.checkNotNull(smsCode, "smsCode == null");
      return new UserRegisterInput(name, phone, password, garage, city, area, address, smsCode, role, shopType);
    }
  }
}
