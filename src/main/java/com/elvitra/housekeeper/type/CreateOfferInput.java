/*
 * Carries an offer against a quote: a required quote ID, a price, and optional images and
 * description, written into a GraphQL request by marshaller(). Builder checks only quoteId in
 * build(); offerPrice is a primitive that stays 0.0 when never set, and the two optional fields
 * start absent so they are omitted unless set. Equality and the cached hash both treat the price
 * by its bit pattern, which keeps the two consistent.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Offer 输入对象
 */
public final class CreateOfferInput implements InputType {
  private final @NotNull String quoteId;

  private final double offerPrice;

  private final Input<List<String>> images;

  private final Input<String> description;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  CreateOfferInput(@NotNull String quoteId, double offerPrice, Input<List<String>> images,
      Input<String> description) {
    this.quoteId = quoteId;
    this.offerPrice = offerPrice;
    this.images = images;
    this.description = description;
  }

  public @NotNull String quoteId() {
    return quoteId;
  }

  public double offerPrice() {
    return offerPrice;
  }

  /**
   * Null when images are absent or explicitly null; only the wrapper tells the cases apart.
   */
  public @Nullable List<String> images() {
    return images.value;
  }

  public @Nullable String description() {
    return description.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("quoteId", CustomType.ID, quoteId);
        writer.writeDouble("offerPrice", offerPrice);
        // Absent images are skipped; a defined null writes a null list; otherwise each string is
        // written in list order.
        if (images.defined) {
          writer.writeList("images", images.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : images.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        // Description follows the same rule: written only when defined, possibly as null.
        if (description.defined) {
          writer.writeString("description", description.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= quoteId.hashCode();
      h *= 1000003;
      // Boxing gives the bit-based Double hash, matching the doubleToLongBits test in equals().
      h ^= Double.valueOf(offerPrice).hashCode();
      h *= 1000003;
      h ^= images.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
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
    if (o instanceof CreateOfferInput) {
      CreateOfferInput that = (CreateOfferInput) o;
      // Comparing bits makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==, which keeps
      // equals() in step with hashCode().
      return this.quoteId.equals(that.quoteId)
       && Double.doubleToLongBits(this.offerPrice) == Double.doubleToLongBits(that.offerPrice)
       && this.images.equals(that.images)
       && this.description.equals(that.description);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String quoteId;

    private double offerPrice;

    private Input<List<String>> images = Input.absent();

    private Input<String> description = Input.absent();

    Builder() {
    }

    public Builder quoteId(@NotNull String quoteId) {
      this.quoteId = quoteId;
      return this;
    }

    /**
     * An unset price stays 0.0 and is written as such; build() cannot tell it from an explicit
     * zero.
     */
    public Builder offerPrice(double offerPrice) {
      this.offerPrice = offerPrice;
      return this;
    }

    public Builder images(@Nullable List<String> images) {
      this.images = Input.fromNullable(images);
      return this;
    }

    public Builder description(@Nullable String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder imagesInput(@NotNull Input<List<String>> images) {
      this.images = Utils.checkNotNull(images, "images == null");
      return this;
    }

    public Builder descriptionInput(@NotNull Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    /**
     * Only quoteId is validated; images and description always hold a wrapper and need no check.
     */
    public CreateOfferInput build() {
      Utils.checkNotNull(quoteId, "quoteId == null");
      return new CreateOfferInput(quoteId, offerPrice, images, description);
    }
  }
}
