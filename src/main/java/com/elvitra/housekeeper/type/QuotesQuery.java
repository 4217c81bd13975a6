/*
 * Immutable GraphQL input for a paged query with an optional offset, limit and offer-status
 * filter. Each field is held in an Input, so the marshaller writes only the fields that were set
 * and writes a field set to null as an explicit null. No field is required, so build() runs no
 * checks, and an empty builder yields an input that marshals to no fields at all. equals and the
 * cached hashCode cover all three Inputs.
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

public final class QuotesQuery implements InputType {
  /**
   * Offset comes before limit here, which is also the order in which the marshaller writes them.
   */
  private final @Nullable Input<Integer> offset;

  private final @Nullable Input<Integer> limit;

  private final @Nullable Input<OfferStatus> status;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  QuotesQuery(@Nullable Input<Integer> offset, @Nullable Input<Integer> limit,
      @Nullable Input<OfferStatus> status) {
    this.offset = offset;
    this.limit = limit;
    this.status = status;
  }

  public @Nullable Integer offset() {
    return this.offset.value;
  }

  public @Nullable Integer limit() {
    return this.limit.value;
  }

  /**
   * Returns null both for an unset status and for one set to null.
   */
  public @Nullable OfferStatus status() {
    return this.status.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (offset.defined) {
          writer.writeInt("offset", offset.value);
        }
        if (limit.defined) {
          writer.writeInt("limit", limit.value);
        }
        if (status.defined) {
          // The enum is sent as its raw string; a status set through status(null) is written as a
          // null string.
          writer.writeString("status", status.value != null ? status.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= offset.hashCode();
      h *= 1000003;
      h ^= limit.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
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
    if (o instanceof QuotesQuery) {
      QuotesQuery that = (QuotesQuery) o;
      return this.offset.equals(that.offset)
       && this.limit.equals(that.limit)
       && this.status.equals(that.status);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Defaults to absent, so offset is left out until a setter is called.
     */
    private @Nullable Input<Integer> offset = Input.absent();

    private @Nullable Input<Integer> limit = Input.absent();

    private @Nullable Input<OfferStatus> status = Input.absent();

    Builder() {
    }

    public Builder offset(@Nullable Integer offset) {
      this.offset = Input.fromNullable(offset);
      return this;
    }

    public Builder limit(@Nullable Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    public Builder status(@Nullable OfferStatus status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    /**
     * The Input setters take a ready Input, letting callers pass Input.absent() to reset a field;
     * a null Input itself is rejected.
     */
    public Builder offsetInput(@NotNull Input<Integer> offset) {
      this.offset = Utils.checkNotNull(offset, "offset == null");
      return this;
    }

    public Builder limitInput(@NotNull Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    public Builder statusInput(@NotNull Input<OfferStatus> status) {
      this.status = Utils.checkNotNull(status, "status == null");
      return this;
    }

    /**
     * For example, builder().limit(10).build() marshals only limit = 10, while offset and status
     * stay absent and are skipped.
     */
    public QuotesQuery build() {
      return new QuotesQuery(offset, limit, status);
    }
  }
}
