/*
 * Holds the optional arguments of a shop search and writes them into a GraphQL request through the
 * Apollo runtime. Callers get a Builder, set any subset of the six fields and call build(). Each
 * field is wrapped in an Input that records whether it was set at all. marshaller() then writes
 * only the set fields, so an unset field is left out of the request, while a field set to null is
 * sent as an explicit null. Instances never change after construction, and hashCode caches its
 * result after the first call.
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

public final class ShopsQueryInput implements InputType {
  /**
   * Each field is an Input rather than a plain value so that "never set" (absent) can be told
   * apart from "set to null"; none of the six is required.
   */
  private final @NotNull Input<String> tsQuery;

  private final @NotNull Input<ShopQueryFilter> filter;

  private final @NotNull Input<Integer> limit;

  private final @NotNull Input<Integer> offset;

  private final @NotNull Input<Boolean> isPassed;

  private final @NotNull Input<String> categoryId;

  /**
   * Hash cache: the flag is written after $hashCode and both are volatile, so a thread that sees
   * the flag true also sees the finished hash; transient keeps both out of Java serialisation.
   */
  private volatile transient boolean $hashCodeMemoized;

  private volatile transient int $hashCode;

  /**
   * Package-private, so outside the package instances come only from Builder.build(), whose fields
   * start as Input.absent() and whose Input setters reject null.
   */
  ShopsQueryInput(@NotNull Input<String> tsQuery, @NotNull Input<ShopQueryFilter> filter,
      @NotNull Input<Integer> limit, @NotNull Input<Integer> offset, @NotNull Input<Boolean> isPassed,
      @NotNull Input<String> categoryId) {
    this.tsQuery = tsQuery;
    this.filter = filter;
    this.limit = limit;
    this.offset = offset;
    this.isPassed = isPassed;
    this.categoryId = categoryId;
  }

  /**
   * Getters unwrap the Input, so an absent field and one set to null both read as null; only the
   * defined flag used in marshaller() tells them apart.
   */
  public @Nullable String tsQuery() {
    return this.tsQuery.value;
  }

  public @Nullable ShopQueryFilter filter() {
    return this.filter.value;
  }

  public @Nullable Integer limit() {
    return this.limit.value;
  }

  public @Nullable Integer offset() {
    return this.offset.value;
  }

  public @Nullable Boolean isPassed() {
    return this.isPassed.value;
  }

  public @Nullable String categoryId() {
    return this.categoryId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      // Keys are written in this order, and a key appears only when its Input is defined.
      public void marshal(InputFieldWriter writer) throws IOException {
        if (tsQuery.defined) {
          writer.writeString("tsQuery", tsQuery.value);
        }
        if (filter.defined) {
          // The nested filter is written through its own marshaller; a filter set to null is
          // written as null rather than skipped.
          writer.writeObject("filter", filter.value != null ? filter.value.marshaller() : null);
        }
        if (limit.defined) {
          writer.writeInt("limit", limit.value);
        }
        if (offset.defined) {
          writer.writeInt("offset", offset.value);
        }
        if (isPassed.defined) {
          writer.writeBoolean("isPassed", isPassed.value);
        }
        if (categoryId.defined) {
          // categoryId goes out as the custom ID scalar rather than through writeString.
          writer.writeCustom("categoryId", CustomType.ID, categoryId.value != null ? categoryId.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003, then xor, once per field in declaration order, with int overflow
    // wrapping. The first step is 1 * 1000003 = 1000003, which is xored with tsQuery's hash and
    // multiplied again. Racing threads may both compute it, but they store the same value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= tsQuery.hashCode();
      h *= 1000003;
      h ^= filter.hashCode();
      h *= 1000003;
      h ^= limit.hashCode();
      h *= 1000003;
      h ^= offset.hashCode();
      h *= 1000003;
      h ^= isPassed.hashCode();
      h *= 1000003;
      h ^= categoryId.hashCode();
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
    // Equal only to another ShopsQueryInput whose six Inputs all match; objects of any other class
    // are never equal.
    if (o instanceof ShopsQueryInput) {
      ShopsQueryInput that = (ShopsQueryInput) o;
      return this.tsQuery.equals(that.tsQuery)
           && this.filter.equals(that.filter)
           && this.limit.equals(that.limit)
           && this.offset.equals(that.offset)
           && this.isPassed.equals(that.isPassed)
           && this.categoryId.equals(that.categoryId);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every field starts absent, so build() with no setters called yields an input that writes no
     * keys at all.
     */
    private @NotNull Input<String> tsQuery = Input.absent();

    private @NotNull Input<ShopQueryFilter> filter = Input.absent();

    private @NotNull Input<Integer> limit = Input.absent();

    private @NotNull Input<Integer> offset = Input.absent();

    private @NotNull Input<Boolean> isPassed = Input.absent();

    private @NotNull Input<String> categoryId = Input.absent();

    Builder() {
    }

    /**
     * The plain setters wrap through Input.fromNullable, which marks the field defined even for a
     * null argument, so tsQuery(null) sends an explicit null.
     */
    public Builder tsQuery(@Nullable String tsQuery) {
      this.tsQuery = Input.fromNullable(tsQuery);
      return this;
    }

    public Builder filter(@Nullable ShopQueryFilter filter) {
      this.filter = Input.fromNullable(filter);
      return this;
    }

    public Builder limit(@Nullable Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    public Builder offset(@Nullable Integer offset) {
      this.offset = Input.fromNullable(offset);
      return this;
    }

    public Builder isPassed(@Nullable Boolean isPassed) {
      this.isPassed = Input.fromNullable(isPassed);
      return this;
    }

    public Builder categoryId(@Nullable String categoryId) {
      this.categoryId = Input.fromNullable(categoryId);
      return this;
    }

    /**
     * The ...Input variants take a ready-made Input, letting a caller pass Input.absent() to unset
     * a field; a null Input itself is rejected at once by checkNotNull.
     */
    public Builder tsQueryInput(@NotNull Input<String> tsQuery) {
      this.tsQuery = Utils.checkNotNull(tsQuery, "tsQuery == null");
      return this;
    }

    public Builder filterInput(@NotNull Input<ShopQueryFilter> filter) {
      this.filter = Utils.checkNotNull(filter, "filter == null");
      return this;
    }

    public Builder limitInput(@NotNull Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    public Builder offsetInput(@NotNull Input<Integer> offset) {
      this.offset = Utils.checkNotNull(offset, "offset == null");
      return this;
    }

    public Builder isPassedInput(@NotNull Input<Boolean> isPassed) {
      this.isPassed = Utils.checkNotNull(isPassed, "isPassed == null");
      return this;
    }

    public Builder categoryIdInput(@NotNull Input<String> categoryId) {
      this.categoryId = Utils.checkNotNull(categoryId, "categoryId == null");
      return this;
    }

    /**
     * No field is required, so build() performs no checks.
     */
    public ShopsQueryInput build() {
      return new ShopsQueryInput(tsQuery, filter, limit, offset, isPassed, categoryId);
    }
  }
}
