/*
 * Pagination arguments for a video listing, both optional and written through the Apollo
 * marshaller only when set. The Builder starts both as absent, so a default instance writes no
 * keys, while setting either to null sends an explicit null. Instances do not change after
 * construction, and their hashCode is computed once and cached.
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

public final class VideosQuery implements InputType {
  /**
   * Inputs, so that an unset limit or offset can be omitted from the request rather than sent as
   * null.
   */
  private final @NotNull Input<Integer> limit;

  private final @NotNull Input<Integer> offset;

  private volatile transient boolean $hashCodeMemoized;

  private volatile transient int $hashCode;

  VideosQuery(@NotNull Input<Integer> limit, @NotNull Input<Integer> offset) {
    this.limit = limit;
    this.offset = offset;
  }

  public @Nullable Integer limit() {
    return this.limit.value;
  }

  public @Nullable Integer offset() {
    return this.offset.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // For a field that is defined but null, writeInt receives the null value itself.
        if (limit.defined) {
          writer.writeInt("limit", limit.value);
        }
        if (offset.defined) {
          writer.writeInt("offset", offset.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // For example: h = 1 * 1000003 = 1000003, xor limit's hash, multiply by 1000003 again
    // (wrapping on overflow), then xor offset's hash; the result is stored and reused on later
    // calls.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= limit.hashCode();
      h *= 1000003;
      h ^= offset.hashCode();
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
    if (o instanceof VideosQuery) {
      VideosQuery that = (VideosQuery) o;
      return this.limit.equals(that.limit)
           && this.offset.equals(that.offset);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull Input<Integer> limit = Input.absent();

    private @NotNull Input<Integer> offset = Input.absent();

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

    /**
     * Takes an Input directly, so a caller can pass Input.absent() to unset limit; a null Input
     * throws at once.
     */
    public Builder limitInput(@NotNull Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    public Builder offsetInput(@NotNull Input<Integer> offset) {
      this.offset = Utils.checkNotNull(offset, "offset == null");
      return this;
    }

    /**
     * Both fields are optional, so nothing is validated here.
     */
    public VideosQuery build() {
      return new VideosQuery(limit, offset);
    }
  }
}
