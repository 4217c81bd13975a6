/*
 * Holds the values for creating an accessory and writes them into a GraphQL request through the
 * Apollo input marshaller. Instances come from Builder, whose build() checks the two required
 * strings; quantity is a primitive and stays 0 when never set. The image list is wrapped in Input
 * so the marshaller can tell an omitted field from an explicit null. Every field is final, so the
 * hash computed on the first hashCode() call is cached for the life of the object.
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
 * 配饰创建输入
 */
public final class AccessoriesCreateInput implements InputType {
  private final @NotNull String accessoriesName;

  private final int accessoriesQuantity;

  private final @NotNull String accessoriesCategory;

  /**
   * An absent value leaves the field out of the request; a defined value holding null sends an
   * explicit null.
   */
  private final Input<List<String>> accessoriesImages;

  /**
   * Cached result of hashCode(), meaningful only once $hashCodeMemoized is true.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  AccessoriesCreateInput(@NotNull String accessoriesName, int accessoriesQuantity,
      @NotNull String accessoriesCategory, Input<List<String>> accessoriesImages) {
    this.accessoriesName = accessoriesName;
    this.accessoriesQuantity = accessoriesQuantity;
    this.accessoriesCategory = accessoriesCategory;
    this.accessoriesImages = accessoriesImages;
  }

  public @NotNull String accessoriesName() {
    return accessoriesName;
  }

  public int accessoriesQuantity() {
    return accessoriesQuantity;
  }

  public @NotNull String accessoriesCategory() {
    return accessoriesCategory;
  }

  /**
   * Returns null both when the list was never set and when it was set to null; only the wrapped
   * Input tells the two apart.
   */
  public @Nullable List<String> accessoriesImages() {
    return accessoriesImages.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("accessoriesName", accessoriesName);
        writer.writeInt("accessoriesQuantity", accessoriesQuantity);
        writer.writeString("accessoriesCategory", accessoriesCategory);
        // Absent images are skipped entirely, so the key never appears in the written input.
        if (accessoriesImages.defined) {
          // A null list passes a null ListWriter, which writes the key with a null value;
          // otherwise each string is written in list order.
          writer.writeList("accessoriesImages", accessoriesImages.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : accessoriesImages.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once and then reused; threads that race here only repeat the same work, because
    // every field feeding the hash is final. Each step multiplies by 1000003 and then XORs in one
    // field, so swapping the values of two fields changes the result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= accessoriesName.hashCode();
      h *= 1000003;
      h ^= accessoriesQuantity;
      h *= 1000003;
      h ^= accessoriesCategory.hashCode();
      h *= 1000003;
      h ^= accessoriesImages.hashCode();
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
    if (o instanceof AccessoriesCreateInput) {
      AccessoriesCreateInput that = (AccessoriesCreateInput) o;
      // Compares the same four fields that hashCode() mixes, keeping equal objects on equal
      // hashes.
      return this.accessoriesName.equals(that.accessoriesName)
       && this.accessoriesQuantity == that.accessoriesQuantity
       && this.accessoriesCategory.equals(that.accessoriesCategory)
       && this.accessoriesImages.equals(that.accessoriesImages);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String accessoriesName;

    private int accessoriesQuantity;

    private @NotNull String accessoriesCategory;

    /**
     * Starts absent so an image list that is never set is omitted rather than sent as null.
     */
    private Input<List<String>> accessoriesImages = Input.absent();

    Builder() {
    }

    public Builder accessoriesName(@NotNull String accessoriesName) {
      this.accessoriesName = accessoriesName;
      return this;
    }

    public Builder accessoriesQuantity(int accessoriesQuantity) {
      this.accessoriesQuantity = accessoriesQuantity;
      return this;
    }

    public Builder accessoriesCategory(@NotNull String accessoriesCategory) {
      this.accessoriesCategory = accessoriesCategory;
      return this;
    }

    /**
     * Even a null argument makes the field defined, so it is sent as an explicit null;
     * accessoriesImagesInput(Input.absent()) omits it again.
     */
    public Builder accessoriesImages(@Nullable List<String> accessoriesImages) {
      this.accessoriesImages = Input.fromNullable(accessoriesImages);
      return this;
    }

    public Builder accessoriesImagesInput(@NotNull Input<List<String>> accessoriesImages) {
      this.accessoriesImages = Utils.checkNotNull(accessoriesImages, "accessoriesImages == null");
      return this;
    }

    /**
     * Only the two strings are checked, and only here: a setter given null is not rejected until
     * this call, and quantity is never validated.
     */
    public AccessoriesCreateInput build() {
      Utils.checkNotNull(accessoriesName, "accessoriesName == null");
      Utils.checkNotNull(accessoriesCategory, "accessoriesCategory == null");
      return new AccessoriesCreateInput(accessoriesName, accessoriesQuantity, accessoriesCategory, accessoriesImages);
    }
  }
}
