/*
 * Records a browsing-history entry: two required ID strings written as ID custom scalars into a
 * GraphQL request. With no optional field, marshaller() writes both keys on every call. Builder
 * defers its null checks to build(), and the hash is cached once computed.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * 创建浏览历史输入
 */
public final class CreateHistoryInput implements InputType {
  private final @NotNull String userId;

  private final @NotNull String typeId;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  CreateHistoryInput(@NotNull String userId, @NotNull String typeId) {
    this.userId = userId;
    this.typeId = typeId;
  }

  /**
   * 用户 ID
   */
  public @NotNull String userId() {
    return userId;
  }

  /**
   * 类型ID
   */
  public @NotNull String typeId() {
    return typeId;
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
        writer.writeCustom("typeId", CustomType.ID, typeId);
      }
    };
  }

  @Override
  public int hashCode() {
    // Worked start: with userId "a" (hash 97), h becomes 1000003 ^ 97 = 999970 before the multiply
    // that precedes typeId.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= typeId.hashCode();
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
    if (o instanceof CreateHistoryInput) {
      CreateHistoryInput that = (CreateHistoryInput) o;
      // Plain string comparison of both fields, consistent with the fields hashCode() mixes.
      return this.userId.equals(that.userId)
       && this.typeId.equals(that.typeId);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String userId;

    private @NotNull String typeId;

    Builder() {
    }

    /**
     * 用户 ID
     */
    public Builder userId(@NotNull String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * 类型ID
     */
    public Builder typeId(@NotNull String typeId) {
      this.typeId = typeId;
      return this;
    }

    /**
     * A null userId or typeId passed to a setter is only rejected here.
     */
    public CreateHistoryInput build() {
      Utils.checkNotNull(userId, "userId == null");
      Utils.checkNotNull(typeId, "typeId == null");
      return new CreateHistoryInput(userId, typeId);
    }
  }
}
