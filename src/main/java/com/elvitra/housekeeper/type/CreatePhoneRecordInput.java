/*
 * Holds the three required values for creating a phone record and turns them into GraphQL input
 * fields. Callers fill a Builder, whose build() rejects any null value, and pass the resulting
 * immutable object to Apollo, which calls marshaller() to write the phone as a plain string and
 * both identifiers as ID scalars. equals and hashCode use all three values, and the hash is
 * computed once and then cached.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * 创建手机号记录的参数
 */
public final class CreatePhoneRecordInput implements InputType {
  private final @NotNull String phone;

  private final @NotNull String shopId;

  private final @NotNull String userId;

  /**
   * Cached hash, read only after $hashCodeMemoized is true; transient keeps it out of Java
   * serialization.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private so instances come from the Builder, which does the null checks; the
   * constructor itself checks nothing.
   */
  CreatePhoneRecordInput(@NotNull String phone, @NotNull String shopId, @NotNull String userId) {
    this.phone = phone;
    this.shopId = shopId;
    this.userId = userId;
  }

  public @NotNull String phone() {
    return this.phone;
  }

  public @NotNull String shopId() {
    return this.shopId;
  }

  public @NotNull String userId() {
    return this.userId;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("phone", phone);
        // Passing CustomType.ID makes the writer send these strings as GraphQL ID values rather
        // than as String.
        writer.writeCustom("shopId", CustomType.ID, shopId);
        writer.writeCustom("userId", CustomType.ID, userId);
      }
    };
  }

  @Override
  public int hashCode() {
    // The fields are final, so if two threads race here, each computes and stores the same value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= phone.hashCode();
      h *= 1000003;
      h ^= shopId.hashCode();
      h *= 1000003;
      h ^= userId.hashCode();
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
    if (o instanceof CreatePhoneRecordInput) {
      CreatePhoneRecordInput that = (CreatePhoneRecordInput) o;
      return this.phone.equals(that.phone)
       && this.shopId.equals(that.shopId)
       && this.userId.equals(that.userId);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String phone;

    private @NotNull String shopId;

    private @NotNull String userId;

    Builder() {
    }

    public Builder phone(@NotNull String phone) {
      this.phone = phone;
      return this;
    }

    public Builder shopId(@NotNull String shopId) {
      this.shopId = shopId;
      return this;
    }

    public Builder userId(@NotNull String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * Each check fails with its named message before any instance exists, so a half-filled builder
     * never yields an input.
     */
    public CreatePhoneRecordInput build() {
      Utils.checkNotNull(phone, "phone == null");
      Utils.checkNotNull(shopId, "shopId == null");
      Utils.checkNotNull(userId, "userId == null");
      return new CreatePhoneRecordInput(phone, shopId, userId);
    }
  }
}
