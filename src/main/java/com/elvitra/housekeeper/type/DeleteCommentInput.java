/*
 * Wraps the single id of the comment to delete. build() rejects a null id, and marshaller() writes
 * it as an ID scalar.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * 删除留言的参数
 */
public final class DeleteCommentInput implements InputType {
  private final @NotNull String id;

  /**
   * Cached hash, trusted only after $hashCodeMemoized becomes true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteCommentInput(@NotNull String id) {
    this.id = id;
  }

  public @NotNull String id() {
    return this.id;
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
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Worked example: for the id "a" (String hash 97), h becomes 1 * 1000003 = 1000003, then
      // 1000003 ^ 97 = 999970, which is stored and returned on every later call.
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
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
    // instanceof is false for null, so equals(null) returns false without touching id.
    if (o instanceof DeleteCommentInput) {
      DeleteCommentInput that = (DeleteCommentInput) o;
      return this.id.equals(that.id);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String id;

    Builder() {
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public DeleteCommentInput build() {
      Utils.checkNotNull(id, "id == null");
      return new DeleteCommentInput(id);
    }
  }
}
