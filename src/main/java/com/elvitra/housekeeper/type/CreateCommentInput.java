/*
 * Holds a comment to create: two required ID strings and an optional comment text, written into a
 * GraphQL request by marshaller(). Builder leaves the comment absent by default, so it is omitted
 * unless set, and build() rejects a missing userId or typeId. The hash is cached after its first
 * computation because every field is final.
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
 * 创建评论输入
 */
public final class CreateCommentInput implements InputType {
  private final @NotNull String userId;

  private final @NotNull String typeId;

  private final Input<String> comment;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  CreateCommentInput(@NotNull String userId, @NotNull String typeId, Input<String> comment) {
    this.userId = userId;
    this.typeId = typeId;
    this.comment = comment;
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

  /**
   * 评论
   */
  public @Nullable String comment() {
    // Null both when no comment was set and when comment(null) was called.
    return comment.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The IDs are written unconditionally; only the comment depends on being defined.
        writer.writeCustom("userId", CustomType.ID, userId);
        writer.writeCustom("typeId", CustomType.ID, typeId);
        // An absent comment leaves the key out; comment(null) writes it as an explicit null.
        if (comment.defined) {
          writer.writeString("comment", comment.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Mixes the three fields in declaration order, the same ones equals() compares, so equal
    // inputs produce equal hashes.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= typeId.hashCode();
      h *= 1000003;
      h ^= comment.hashCode();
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
    if (o instanceof CreateCommentInput) {
      CreateCommentInput that = (CreateCommentInput) o;
      return this.userId.equals(that.userId)
       && this.typeId.equals(that.typeId)
       && this.comment.equals(that.comment);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String userId;

    private @NotNull String typeId;

    private Input<String> comment = Input.absent();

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
     * 评论
     */
    public Builder comment(@Nullable String comment) {
      // Wraps even null as a defined value; commentInput(Input.absent()) restores the omitted
      // state.
      this.comment = Input.fromNullable(comment);
      return this;
    }

    /**
     * 评论
     */
    public Builder commentInput(@NotNull Input<String> comment) {
      this.comment = Utils.checkNotNull(comment, "comment == null");
      return this;
    }

    /**
     * The required IDs are validated here, not in their setters; comment needs no check because it
     * always holds a wrapper.
     */
    public CreateCommentInput build() {
      Utils.checkNotNull(userId, "userId == null");
      Utils.checkNotNull(typeId, "typeId == null");
      return new CreateCommentInput(userId, typeId, comment);
    }
  }
}
