/*
 * Immutable GraphQL input object with an optional limit and offset and a required user id, built
 * through the nested Builder and serialized by the marshaller it returns. The optional fields are
 * wrapped in Input so the marshaller can tell an unset field from one set to null: it leaves out
 * the first and writes the second. equals and hashCode cover all three fields, and the hash is
 * computed once and then cached.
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

public final class HistorysQuery implements InputType {
  private final @Nullable Input<Integer> limit;

  private final @Nullable Input<Integer> offset;

  private final @NotNull String userId;

  /**
   * Cached hash; it is only meaningful once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  HistorysQuery(@Nullable Input<Integer> limit, @Nullable Input<Integer> offset,
      @NotNull String userId) {
    this.limit = limit;
    this.offset = offset;
    this.userId = userId;
  }

  /**
   * Returns null both when limit was never set and when it was set to null; the two cases look the
   * same from here.
   */
  public @Nullable Integer limit() {
    return this.limit.value;
  }

  public @Nullable Integer offset() {
    return this.offset.value;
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
        // An absent field is skipped entirely. A field set through limit(null) is defined, so it
        // is written as an explicit null.
        if (limit.defined) {
          writer.writeInt("limit", limit.value);
        }
        if (offset.defined) {
          writer.writeInt("offset", offset.value);
        }
        // userId is always written, because build() rejects a null one.
        writer.writeCustom("userId", CustomType.ID, userId);
      }
    };
  }

  @Override
  public int hashCode() {
    // The fields are final, so the hash is computed on the first call and reused after that. For
    // example, h starts at 1 and becomes 1000003. It is then XORed with limit's hash and
    // multiplied again, with int overflow wrapping, and the same is done for each later field.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= limit.hashCode();
      h *= 1000003;
      h ^= offset.hashCode();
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
    if (o instanceof HistorysQuery) {
      HistorysQuery that = (HistorysQuery) o;
      return this.limit.equals(that.limit)
       && this.offset.equals(that.offset)
       && this.userId.equals(that.userId);
    }
    return false;
  }

  public static final class Builder {
    private @Nullable Input<Integer> limit = Input.absent();

    private @Nullable Input<Integer> offset = Input.absent();

    private @NotNull String userId;

    Builder() {
    }

    public Builder limit(@Nullable Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    public Builder offset(@Nullable Integer offset) {
      this.offset = Input.fromNullable(offset);
      return this;
    }

    public Builder userId(@NotNull String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * Takes a ready Input, so a caller can pass Input.absent() to clear limit; a null Input is
     * rejected.
     */
    public Builder limitInput(@NotNull Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    public Builder offsetInput(@NotNull Input<Integer> offset) {
      this.offset = Utils.checkNotNull(offset, "offset == null");
      return this;
    }

    public HistorysQuery build() {
      Utils.checkNotNull(userId, "userId == null");
      return new HistorysQuery(limit, offset, userId);
    }
  }
}
