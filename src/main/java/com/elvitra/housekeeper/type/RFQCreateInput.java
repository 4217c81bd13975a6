/*
 * Holds the fields for creating an RFQ and turns them into GraphQL input through Apollo's
 * InputType contract. Callers fill a Builder, and its build() checks that announcerId is set
 * before passing every field to the package-private constructor; the fields are final from then
 * on. The five optional fields are wrapped in Input, so the marshaller can tell a field that was
 * never set, which it leaves out, from one set to null, which it writes as null. equals and
 * hashCode both cover the Input wrappers and announcerId, and the hash is cached after it is first
 * computed.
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
 * * 询价单创建输入
 */
public final class RFQCreateInput implements InputType {
  private final Input<String> vehicleSeries;

  private final Input<String> vehicleModel;

  /**
   * Each element is sent as a CustomType.ID scalar rather than a plain string; see the marshaller
   * below.
   */
  private final Input<List<String>> vechicleAccessories;

  private final Input<String> description;

  /**
   * The Java name is rFQImages, but the marshaller writes it under the key RFQImages.
   */
  private final Input<List<String>> rFQImages;

  @NotNull
  private final String announcerId;

  /**
   * Both memo fields are transient, so a deserialized copy starts unmemoized and computes its hash
   * again.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private and reached through Builder.build(). Only that method checks announcerId for
   * null, and the Builder's Input fields start absent, so they are never null.
   */
  RFQCreateInput(Input<String> vehicleSeries, Input<String> vehicleModel,
      Input<List<String>> vechicleAccessories, Input<String> description,
      Input<List<String>> rFQImages, @NotNull String announcerId) {
    this.vehicleSeries = vehicleSeries;
    this.vehicleModel = vehicleModel;
    this.vechicleAccessories = vechicleAccessories;
    this.description = description;
    this.rFQImages = rFQImages;
    this.announcerId = announcerId;
  }

  @Nullable
  public String vehicleSeries() {
    // Returns null both when the field was never set and when it was set to null; only the
    // wrapper's defined flag tells the two apart.
    return this.vehicleSeries.value;
  }

  @Nullable
  public String vehicleModel() {
    return this.vehicleModel.value;
  }

  @Nullable
  public List<String> vechicleAccessories() {
    return this.vechicleAccessories.value;
  }

  @Nullable
  public String description() {
    return this.description.value;
  }

  @Nullable
  public List<String> rFQImages() {
    return this.rFQImages.value;
  }

  @NotNull
  public String announcerId() {
    return this.announcerId;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Only defined fields are written, so an absent field is left out of the request while a
          // field set to null is written as an explicit null.
          if (vehicleSeries.defined) {
            writer.writeString("vehicleSeries", vehicleSeries.value);
          }
          if (vehicleModel.defined) {
            writer.writeString("vehicleModel", vehicleModel.value);
          }
          if (vechicleAccessories.defined) {
            // A null list is passed on as a null ListWriter, so the key is written with a null
            // value and not as an empty list.
            writer.writeList("vechicleAccessories", vechicleAccessories.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : vechicleAccessories.value) {
                  listItemWriter.writeCustom(CustomType.ID, $item);
                }
              }
            } : null);
          }
          if (description.defined) {
            writer.writeString("description", description.value);
          }
          if (rFQImages.defined) {
            writer.writeList("RFQImages", rFQImages.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : rFQImages.value) {
                  // Image entries go out as plain strings, unlike accessory entries, which use the
                  // ID scalar.
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
          // Written unconditionally as a CustomType.ID scalar; build() has already rejected a null
          // value.
          writer.writeCustom("announcerId", CustomType.ID, announcerId);
        }
      };
  }

  @Override
  public int hashCode() {
    // Each field hash is folded in by multiplying the running value by 1000003 and then XOR-ing
    // the hash, and int overflow wraps silently. Starting from 1, the first step gives 1000003 ^
    // vehicleSeries.hashCode().
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= vehicleSeries.hashCode();
      h *= 1000003;
      h ^= vehicleModel.hashCode();
      h *= 1000003;
      h ^= vechicleAccessories.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= rFQImages.hashCode();
      h *= 1000003;
      h ^= announcerId.hashCode();
      $hashCode = h;
      // The flag is set after $hashCode is stored. Because both fields are volatile, a thread that
      // reads true also sees the stored hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is also false for null, so equals(null) returns false.
    if (o instanceof RFQCreateInput) {
      RFQCreateInput that = (RFQCreateInput) o;
      return this.vehicleSeries.equals(that.vehicleSeries)
       && this.vehicleModel.equals(that.vehicleModel)
       && this.vechicleAccessories.equals(that.vechicleAccessories)
       && this.description.equals(that.description)
       && this.rFQImages.equals(that.rFQImages)
       && this.announcerId.equals(that.announcerId);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Starts absent, so a field whose setter is never called is left out of the marshalled input.
     */
    private Input<String> vehicleSeries = Input.absent();

    private Input<String> vehicleModel = Input.absent();

    private Input<List<String>> vechicleAccessories = Input.absent();

    private Input<String> description = Input.absent();

    private Input<List<String>> rFQImages = Input.absent();

    /**
     * Has no default; build() fails if this is still null.
     */
    @NotNull
    private String announcerId;

    Builder() {
    }

    public Builder vehicleSeries(@Nullable String vehicleSeries) {
      // fromNullable marks the field defined even for null, so passing null sends an explicit null
      // instead of leaving the field out.
      this.vehicleSeries = Input.fromNullable(vehicleSeries);
      return this;
    }

    public Builder vehicleModel(@Nullable String vehicleModel) {
      this.vehicleModel = Input.fromNullable(vehicleModel);
      return this;
    }

    public Builder vechicleAccessories(@Nullable List<String> vechicleAccessories) {
      this.vechicleAccessories = Input.fromNullable(vechicleAccessories);
      return this;
    }

    public Builder description(@Nullable String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder rFQImages(@Nullable List<String> rFQImages) {
      this.rFQImages = Input.fromNullable(rFQImages);
      return this;
    }

    /**
     * Stored without a check; a null here is caught only when build() runs.
     */
    public Builder announcerId(@NotNull String announcerId) {
      this.announcerId = announcerId;
      return this;
    }

    public Builder vehicleSeriesInput(@NotNull Input<String> vehicleSeries) {
      // Takes a ready-made Input, so a caller can pass Input.absent() to clear a field set
      // earlier. A null wrapper is rejected at once.
      this.vehicleSeries = Utils.checkNotNull(vehicleSeries, "vehicleSeries == null");
      return this;
    }

    public Builder vehicleModelInput(@NotNull Input<String> vehicleModel) {
      this.vehicleModel = Utils.checkNotNull(vehicleModel, "vehicleModel == null");
      return this;
    }

    public Builder vechicleAccessoriesInput(@NotNull Input<List<String>> vechicleAccessories) {
      this.vechicleAccessories = Utils.checkNotNull(vechicleAccessories, "vechicleAccessories == null");
      return this;
    }

    public Builder descriptionInput(@NotNull Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    public Builder rFQImagesInput(@NotNull Input<List<String>> rFQImages) {
      this.rFQImages = Utils.checkNotNull(rFQImages, "rFQImages == null");
      return this;
    }

    public RFQCreateInput build() {
      // announcerId is the only required field. The Input fields need no check because they start
      // absent and the setters never store null.
      Utils.checkNotNull(announcerId, "announcerId == null");
      return new RFQCreateInput(vehicleSeries, vehicleModel, vechicleAccessories, description, rFQImages, announcerId);
    }
  }
}
