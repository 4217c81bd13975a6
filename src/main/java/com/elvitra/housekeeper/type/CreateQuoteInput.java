/*
 * Carries the data for creating a quote request: vehicle model, series and description are
 * required, while the image list and the accessory id list are optional. Optional values are
 * wrapped in Apollo Input, which separates "not set" from "set to null". The Builder starts both
 * lists as absent, and marshaller() writes a list field only when its Input is defined, so unset
 * lists are left out of the request. Images go out as plain strings and accessory ids as ID
 * scalars, and equals and hashCode compare the Input wrappers rather than the bare lists.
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

public final class CreateQuoteInput implements InputType {
  private final @NotNull String vehicleModel;

  private final @NotNull String vehicleSeries;

  private final @NotNull String description;

  /**
   * After build() this is non-null: it is either absent or defined with a value that may itself be
   * null.
   */
  private final Input<List<String>> images;

  private final Input<List<String>> accessoriesIds;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateQuoteInput(@NotNull String vehicleModel, @NotNull String vehicleSeries,
      @NotNull String description, Input<List<String>> images, Input<List<String>> accessoriesIds) {
    this.vehicleModel = vehicleModel;
    this.vehicleSeries = vehicleSeries;
    this.description = description;
    this.images = images;
    this.accessoriesIds = accessoriesIds;
  }

  public @NotNull String vehicleModel() {
    return this.vehicleModel;
  }

  public @NotNull String vehicleSeries() {
    return this.vehicleSeries;
  }

  public @NotNull String description() {
    return this.description;
  }

  /**
   * Returns null both when images were never set and when they were set to null; the two cases
   * differ only in what marshaller() writes.
   */
  public @Nullable List<String> images() {
    return this.images.value;
  }

  public @Nullable List<String> accessoriesIds() {
    return this.accessoriesIds.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("vehicleModel", vehicleModel);
        writer.writeString("vehicleSeries", vehicleSeries);
        writer.writeString("description", description);
        // An absent Input leaves the field out. A defined Input with a null value passes a null
        // ListWriter, so the field is sent as an explicit null.
        if (images.defined) {
          writer.writeList("images", images.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // The list is read here, when the writer calls write(), not when the input was
              // built.
              for (String $item : images.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (accessoriesIds.defined) {
          writer.writeList("accessoriesIds", accessoriesIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : accessoriesIds.value) {
                // Unlike images, each accessory id is written as an ID scalar.
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starting from 1, each step multiplies by 1000003 and XORs in one field's hash, so the
      // order of fields matters. Swapping the model and series texts usually changes the result.
      int h = 1;
      h *= 1000003;
      h ^= vehicleModel.hashCode();
      h *= 1000003;
      h ^= vehicleSeries.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= images.hashCode();
      h *= 1000003;
      h ^= accessoriesIds.hashCode();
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
    if (o instanceof CreateQuoteInput) {
      CreateQuoteInput that = (CreateQuoteInput) o;
      return this.vehicleModel.equals(that.vehicleModel)
       && this.vehicleSeries.equals(that.vehicleSeries)
       && this.description.equals(that.description)
       && this.images.equals(that.images)
       && this.accessoriesIds.equals(that.accessoriesIds);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String vehicleModel;

    private @NotNull String vehicleSeries;

    private @NotNull String description;

    /**
     * Defaults to absent, so a builder that never touches images produces a request without an
     * images field.
     */
    private Input<List<String>> images = Input.absent();

    private Input<List<String>> accessoriesIds = Input.absent();

    Builder() {
    }

    public Builder vehicleModel(@NotNull String vehicleModel) {
      this.vehicleModel = vehicleModel;
      return this;
    }

    public Builder vehicleSeries(@NotNull String vehicleSeries) {
      this.vehicleSeries = vehicleSeries;
      return this;
    }

    public Builder description(@NotNull String description) {
      this.description = description;
      return this;
    }

    public Builder images(@Nullable List<String> images) {
      // fromNullable marks the value as defined even when it is null, so images(null) sends an
      // explicit null instead of omitting the field.
      this.images = Input.fromNullable(images);
      return this;
    }

    public Builder accessoriesIds(@Nullable List<String> accessoriesIds) {
      this.accessoriesIds = Input.fromNullable(accessoriesIds);
      return this;
    }

    /**
     * Takes a prepared Input, so a caller can pass Input.absent() to drop a value set earlier; the
     * wrapper itself must not be null.
     */
    public Builder imagesInput(@NotNull Input<List<String>> images) {
      this.images = Utils.checkNotNull(images, "images == null");
      return this;
    }

    public Builder accessoriesIdsInput(@NotNull Input<List<String>> accessoriesIds) {
      this.accessoriesIds = Utils.checkNotNull(accessoriesIds, "accessoriesIds == null");
      return this;
    }

    /**
     * Only the strings are checked here. The list Inputs start absent and can only be replaced by
     * fromNullable or by the checked ...Input setters, so they are never null.
     */
    public CreateQuoteInput build() {
      Utils.checkNotNull(vehicleModel, "vehicleModel == null");
      Utils.checkNotNull(vehicleSeries, "vehicleSeries == null");
      Utils.checkNotNull(description, "description == null");
      return new CreateQuoteInput(vehicleModel, vehicleSeries, description, images, accessoriesIds);
    }
  }
}
