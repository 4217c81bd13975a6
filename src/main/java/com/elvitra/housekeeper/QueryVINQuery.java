/*
 * Builds a GraphQL query that looks up one vehicle record by a single required string variable,
 * and maps the server's JSON reply into immutable value objects. A caller builds QueryVINQuery
 * directly or through Builder, and the Apollo client reads the query text, operation id and
 * variables from it. When the reply arrives, the client runs Data.Mapper, which hands the nested
 * object to Vin.Mapper, which hands each list element to Image.Mapper. Each value class keeps a
 * static $responseFields table whose index order must match its marshaller and its mapper. Their
 * toString and hashCode results are computed lazily once and cached in volatile fields.
 */
package com.elvitra.housekeeper;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.elvitra.housekeeper.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData can pass the parsed object
 * through without conversion.
 */
public final class QueryVINQuery implements Query<QueryVINQuery.Data, QueryVINQuery.Data, QueryVINQuery.Variables> {
  /**
   * Returned unchanged by operationId() as the identifier the client sends for this operation; it
   * is a fixed literal and is not derived from QUERY_DOCUMENT at runtime.
   */
  public static final String OPERATION_ID = "e428fb7e0a3a6595391ab626ffb129042bb11f4d0df0088c9a4096efac20f69a";

  /**
   * The order of the selected fields here matches the order of Vin.$responseFields and
   * Image.$responseFields, which the mappers and marshallers read by index; adding or moving a
   * field means updating the text, the tables, the constructors and both mappers together.
   */
  public static final String QUERY_DOCUMENT = "query queryVIN($no: String!) {\n"
      + "  vin(vin: $no) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    vin\n"
      + "    brandName\n"
      + "    importFlag\n"
      + "    familyName\n"
      + "    groupName\n"
      + "    groupCode\n"
      + "    vehicleId\n"
      + "    vehicleName\n"
      + "    standardName\n"
      + "    displacement\n"
      + "    gearboxType\n"
      + "    fuelJetType\n"
      + "    engineModel\n"
      + "    drivenType\n"
      + "    remark\n"
      + "    hasConfig\n"
      + "    listPrice\n"
      + "    purchasePrice\n"
      + "    seat\n"
      + "    vehicleSize\n"
      + "    wheelbase\n"
      + "    fullWeight\n"
      + "    power\n"
      + "    effluentStandard\n"
      + "    vehicleColor\n"
      + "    uploadDate\n"
      + "    standardname2\n"
      + "    vehIsSeri\n"
      + "    images {\n"
      + "      __typename\n"
      + "      id\n"
      + "      path\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * A single shared instance, since the name never varies between query objects.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "queryVIN";
    }
  };

  /**
   * Holds the one query argument; it is fixed at construction, so a query object always sends the
   * same number.
   */
  private final QueryVINQuery.Variables variables;

  /**
   * Rejects a null number up front, so Variables never has to handle a null.
   */
  public QueryVINQuery(@NotNull String no) {
    Utils.checkNotNull(no, "no == null");
    variables = new QueryVINQuery.Variables(no);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity mapping: the data type and the wrapped type are the same class, so nothing is
   * converted.
   */
  @Override
  public QueryVINQuery.Data wrapData(QueryVINQuery.Data data) {
    return data;
  }

  @Override
  public QueryVINQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper per call; each mapper carries its own nested mappers, so separate parses share no
   * mapper instances.
   */
  @Override
  public ResponseFieldMapper<QueryVINQuery.Data> responseFieldMapper() {
    return new QueryVINQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the variable step by step; the null check is postponed to build(), so a Builder may
   * hold a null until then.
   */
  public static final class Builder {
    private @NotNull String no;

    Builder() {
    }

    public Builder no(@NotNull String no) {
      this.no = no;
      return this;
    }

    /**
     * Throws if no() was never called or was given null; otherwise it delegates to the public
     * constructor, which checks again.
     */
    public QueryVINQuery build() {
      Utils.checkNotNull(no, "no == null");
      return new QueryVINQuery(no);
    }
  }

  /**
   * Carries the variable in two forms: valueMap for map-based consumers and marshaller() for
   * writing into the request body; both use the key "no", which must match $no in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, so any iteration over the variables follows the order the values were put
     * in; transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String no;

    Variables(@NotNull String no) {
      this.no = no;
      // Filled once here and never changed afterwards, so valueMap and the no field always agree.
      this.valueMap.put("no", no);
    }

    public @NotNull String no() {
      return no;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables behind the query's
      // back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same value under the same name as valueMap, so both request paths send an
          // identical variable.
          writer.writeString("no", no);
        }
      };
    }
  }

  /**
   * Root of the reply: holds the single top-level object, which may be absent.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry describing the top-level field: its argument named vin is bound to the variable
     * "no" rather than to a literal, and the optional flag true allows a null result.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("vin", "vin", new UnmodifiableMapBuilder<String, Object>(1)
        .put("vin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "no")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no matching record.
     */
    @Nullable
    final Vin vin;

    public Data(@Nullable Vin vin) {
      this.vin = vin;
    }

    public @Nullable Vin vin() {
      return this.vin;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null instead of calling a marshaller, which would fail on
          // a missing value.
          writer.writeObject($responseFields[0], vin != null ? vin.marshaller() : null);
        }
      };
    }

    /**
     * Computed on first call and cached; as the fields are final, two threads racing here build
     * equal strings, so the race only costs repeated work.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "vin=" + vin
        + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both hold no object or both hold equal Vin objects, compared
     * field by field in Vin.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.vin == null) ? (that.vin == null) : this.vin.equals(that.vin));
      }
      return false;
    }

    /**
     * Same scheme as the other classes: start at 1, then multiply by 1000003 and XOR in each
     * field's hash, with null counting as 0. For a Data whose object is null the result is 1 *
     * 1000003 ^ 0 = 1000003.
     */
    @Override
    public int hashCode() {
      // A separate flag is needed because 0 is a valid hash; testing $hashCode == 0 would
      // recompute forever for such values.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (vin == null) ? 0 : vin.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Cached toString result; volatile so a value written by one thread is seen by others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Entry point of parsing: it reads the top-level field and delegates its contents to the
     * nested mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every parse done with that mapper.
       */
      final Vin.Mapper vinFieldMapper = new Vin.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader locates the field by $responseFields[0] and, for its contents, calls the
        // nested ObjectReader, which passes its reader straight to Vin.Mapper.
        final Vin vin = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Vin>() {
          @Override
          public Vin read(ResponseReader reader) {
            return vinFieldMapper.map(reader);
          }
        });
        return new Data(vin);
      }
    }
  }

  /**
   * Flat record of the looked-up vehicle: every value except __typename and images is kept as the
   * raw string the server sent, including price, size and weight values, so callers parse numbers
   * themselves.
   */
  public static class Vin {
    /**
     * Index order is the contract shared by marshaller() and Mapper.map(); only __typename is
     * marked non-optional, so the other 30 entries may come back null. Entry 1 uses forCustomType
     * with CustomType.ID, which is why it is later cast to CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vin", "vin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("brandName", "brandName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("importFlag", "importFlag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("familyName", "familyName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("groupName", "groupName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("groupCode", "groupCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleId", "vehicleId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleName", "vehicleName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("standardName", "standardName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displacement", "displacement", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gearboxType", "gearboxType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fuelJetType", "fuelJetType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("engineModel", "engineModel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("drivenType", "drivenType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("remark", "remark", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hasConfig", "hasConfig", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("listPrice", "listPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("purchasePrice", "purchasePrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("seat", "seat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleSize", "vehicleSize", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("wheelbase", "wheelbase", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullWeight", "fullWeight", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("power", "power", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("effluentStandard", "effluentStandard", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleColor", "vehicleColor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uploadDate", "uploadDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("standardname2", "standardname2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehIsSeri", "vehIsSeri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Always set: the constructor rejects null, matching the non-optional flag at index 0.
     */
    @NotNull
    final String __typename;

    /**
     * Read through the custom ID type but stored as a String.
     */
    @Nullable
    final String id;

    @Nullable
    final String vin;

    @Nullable
    final String brandName;

    @Nullable
    final String importFlag;

    @Nullable
    final String familyName;

    @Nullable
    final String groupName;

    @Nullable
    final String groupCode;

    @Nullable
    final String vehicleId;

    @Nullable
    final String vehicleName;

    @Nullable
    final String standardName;

    @Nullable
    final String displacement;

    @Nullable
    final String gearboxType;

    @Nullable
    final String fuelJetType;

    @Nullable
    final String engineModel;

    @Nullable
    final String drivenType;

    @Nullable
    final String remark;

    @Nullable
    final String hasConfig;

    @Nullable
    final String listPrice;

    @Nullable
    final String purchasePrice;

    @Nullable
    final String seat;

    @Nullable
    final String vehicleSize;

    @Nullable
    final String wheelbase;

    @Nullable
    final String fullWeight;

    @Nullable
    final String power;

    @Nullable
    final String effluentStandard;

    @Nullable
    final String vehicleColor;

    @Nullable
    final String uploadDate;

    @Nullable
    final String standardname2;

    @Nullable
    final String vehIsSeri;

    /**
     * Elements are Image objects built by Image.Mapper; the list reference is stored as given, so
     * it is shared with whoever passed it in.
     */
    @Nullable
    final List<Image> images;

    /**
     * Takes the values in the same order as $responseFields, and Mapper.map passes them
     * positionally, so reordering parameters without reordering the call would silently swap
     * fields of the same type.
     */
    public Vin(@NotNull String __typename, @Nullable String id, @Nullable String vin,
        @Nullable String brandName, @Nullable String importFlag, @Nullable String familyName,
        @Nullable String groupName, @Nullable String groupCode, @Nullable String vehicleId,
        @Nullable String vehicleName, @Nullable String standardName, @Nullable String displacement,
        @Nullable String gearboxType, @Nullable String fuelJetType, @Nullable String engineModel,
        @Nullable String drivenType, @Nullable String remark, @Nullable String hasConfig,
        @Nullable String listPrice, @Nullable String purchasePrice, @Nullable String seat,
        @Nullable String vehicleSize, @Nullable String wheelbase, @Nullable String fullWeight,
        @Nullable String power, @Nullable String effluentStandard, @Nullable String vehicleColor,
        @Nullable String uploadDate, @Nullable String standardname2, @Nullable String vehIsSeri,
        @Nullable List<Image> images) {
      // The only argument that is checked; Utils.checkNotNull returns its argument when it is not
      // null, so the check and the assignment happen in one step.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.vin = vin;
      this.brandName = brandName;
      this.importFlag = importFlag;
      this.familyName = familyName;
      this.groupName = groupName;
      this.groupCode = groupCode;
      this.vehicleId = vehicleId;
      this.vehicleName = vehicleName;
      this.standardName = standardName;
      this.displacement = displacement;
      this.gearboxType = gearboxType;
      this.fuelJetType = fuelJetType;
      this.engineModel = engineModel;
      this.drivenType = drivenType;
      this.remark = remark;
      this.hasConfig = hasConfig;
      this.listPrice = listPrice;
      this.purchasePrice = purchasePrice;
      this.seat = seat;
      this.vehicleSize = vehicleSize;
      this.wheelbase = wheelbase;
      this.fullWeight = fullWeight;
      this.power = power;
      this.effluentStandard = effluentStandard;
      this.vehicleColor = vehicleColor;
      this.uploadDate = uploadDate;
      this.standardname2 = standardname2;
      this.vehIsSeri = vehIsSeri;
      // The list is not copied, so later changes to the passed list show through images().
      this.images = images;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String vin() {
      return this.vin;
    }

    public @Nullable String brandName() {
      return this.brandName;
    }

    public @Nullable String importFlag() {
      return this.importFlag;
    }

    public @Nullable String familyName() {
      return this.familyName;
    }

    public @Nullable String groupName() {
      return this.groupName;
    }

    public @Nullable String groupCode() {
      return this.groupCode;
    }

    public @Nullable String vehicleId() {
      return this.vehicleId;
    }

    public @Nullable String vehicleName() {
      return this.vehicleName;
    }

    public @Nullable String standardName() {
      return this.standardName;
    }

    public @Nullable String displacement() {
      return this.displacement;
    }

    public @Nullable String gearboxType() {
      return this.gearboxType;
    }

    public @Nullable String fuelJetType() {
      return this.fuelJetType;
    }

    public @Nullable String engineModel() {
      return this.engineModel;
    }

    public @Nullable String drivenType() {
      return this.drivenType;
    }

    public @Nullable String remark() {
      return this.remark;
    }

    public @Nullable String hasConfig() {
      return this.hasConfig;
    }

    public @Nullable String listPrice() {
      return this.listPrice;
    }

    public @Nullable String purchasePrice() {
      return this.purchasePrice;
    }

    public @Nullable String seat() {
      return this.seat;
    }

    public @Nullable String vehicleSize() {
      return this.vehicleSize;
    }

    public @Nullable String wheelbase() {
      return this.wheelbase;
    }

    public @Nullable String fullWeight() {
      return this.fullWeight;
    }

    public @Nullable String power() {
      return this.power;
    }

    public @Nullable String effluentStandard() {
      return this.effluentStandard;
    }

    public @Nullable String vehicleColor() {
      return this.vehicleColor;
    }

    public @Nullable String uploadDate() {
      return this.uploadDate;
    }

    public @Nullable String standardname2() {
      return this.standardname2;
    }

    public @Nullable String vehIsSeri() {
      return this.vehIsSeri;
    }

    public @Nullable List<Image> images() {
      return this.images;
    }

    /**
     * Writes the fields back out in table order, the reverse of Mapper.map; each index must pair
     * with the field that Mapper.map reads from it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because index 1 was created with forCustomType; writeCustom needs the
          // custom type to choose how to encode id.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], vin);
          writer.writeString($responseFields[3], brandName);
          writer.writeString($responseFields[4], importFlag);
          writer.writeString($responseFields[5], familyName);
          writer.writeString($responseFields[6], groupName);
          writer.writeString($responseFields[7], groupCode);
          writer.writeString($responseFields[8], vehicleId);
          writer.writeString($responseFields[9], vehicleName);
          writer.writeString($responseFields[10], standardName);
          writer.writeString($responseFields[11], displacement);
          writer.writeString($responseFields[12], gearboxType);
          writer.writeString($responseFields[13], fuelJetType);
          writer.writeString($responseFields[14], engineModel);
          writer.writeString($responseFields[15], drivenType);
          writer.writeString($responseFields[16], remark);
          writer.writeString($responseFields[17], hasConfig);
          writer.writeString($responseFields[18], listPrice);
          writer.writeString($responseFields[19], purchasePrice);
          writer.writeString($responseFields[20], seat);
          writer.writeString($responseFields[21], vehicleSize);
          writer.writeString($responseFields[22], wheelbase);
          writer.writeString($responseFields[23], fullWeight);
          writer.writeString($responseFields[24], power);
          writer.writeString($responseFields[25], effluentStandard);
          writer.writeString($responseFields[26], vehicleColor);
          writer.writeString($responseFields[27], uploadDate);
          writer.writeString($responseFields[28], standardname2);
          writer.writeString($responseFields[29], vehIsSeri);
          // The ListWriter receives the raw list and writes each element as a nested object using
          // that Image's own marshaller.
          writer.writeList($responseFields[30], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The unchecked cast relies on images only ever holding Image objects, which the
              // constructor's parameter type ensures.
              for (Image item : (List<Image>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Lists every field in table order; computed once and cached, as in Data.toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Vin{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "vin=" + vin + ", "
          + "brandName=" + brandName + ", "
          + "importFlag=" + importFlag + ", "
          + "familyName=" + familyName + ", "
          + "groupName=" + groupName + ", "
          + "groupCode=" + groupCode + ", "
          + "vehicleId=" + vehicleId + ", "
          + "vehicleName=" + vehicleName + ", "
          + "standardName=" + standardName + ", "
          + "displacement=" + displacement + ", "
          + "gearboxType=" + gearboxType + ", "
          + "fuelJetType=" + fuelJetType + ", "
          + "engineModel=" + engineModel + ", "
          + "drivenType=" + drivenType + ", "
          + "remark=" + remark + ", "
          + "hasConfig=" + hasConfig + ", "
          + "listPrice=" + listPrice + ", "
          + "purchasePrice=" + purchasePrice + ", "
          + "seat=" + seat + ", "
          + "vehicleSize=" + vehicleSize + ", "
          + "wheelbase=" + wheelbase + ", "
          + "fullWeight=" + fullWeight + ", "
          + "power=" + power + ", "
          + "effluentStandard=" + effluentStandard + ", "
          + "vehicleColor=" + vehicleColor + ", "
          + "uploadDate=" + uploadDate + ", "
          + "standardname2=" + standardname2 + ", "
          + "vehIsSeri=" + vehIsSeri + ", "
          + "images=" + images
        + "}";
      }
      return $toString;
    }

    /**
     * Equal only when all 31 fields match; __typename is compared directly because it cannot be
     * null, while every other field counts null as equal only to null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Vin) {
        Vin that = (Vin) o;
        // images is compared with List.equals, which compares element by element in order using
        // Image.equals.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.vin == null) ? (that.vin == null) : this.vin.equals(that.vin))
         && ((this.brandName == null) ? (that.brandName == null) : this.brandName.equals(that.brandName))
         && ((this.importFlag == null) ? (that.importFlag == null) : this.importFlag.equals(that.importFlag))
         && ((this.familyName == null) ? (that.familyName == null) : this.familyName.equals(that.familyName))
         && ((this.groupName == null) ? (that.groupName == null) : this.groupName.equals(that.groupName))
         && ((this.groupCode == null) ? (that.groupCode == null) : this.groupCode.equals(that.groupCode))
         && ((this.vehicleId == null) ? (that.vehicleId == null) : this.vehicleId.equals(that.vehicleId))
         && ((this.vehicleName == null) ? (that.vehicleName == null) : this.vehicleName.equals(that.vehicleName))
         && ((this.standardName == null) ? (that.standardName == null) : this.standardName.equals(that.standardName))
         && ((this.displacement == null) ? (that.displacement == null) : this.displacement.equals(that.displacement))
         && ((this.gearboxType == null) ? (that.gearboxType == null) : this.gearboxType.equals(that.gearboxType))
         && ((this.fuelJetType == null) ? (that.fuelJetType == null) : this.fuelJetType.equals(that.fuelJetType))
         && ((this.engineModel == null) ? (that.engineModel == null) : this.engineModel.equals(that.engineModel))
         && ((this.drivenType == null) ? (that.drivenType == null) : this.drivenType.equals(that.drivenType))
         && ((this.remark == null) ? (that.remark == null) : this.remark.equals(that.remark))
         && ((this.hasConfig == null) ? (that.hasConfig == null) : this.hasConfig.equals(that.hasConfig))
         && ((this.listPrice == null) ? (that.listPrice == null) : this.listPrice.equals(that.listPrice))
         && ((this.purchasePrice == null) ? (that.purchasePrice == null) : this.purchasePrice.equals(that.purchasePrice))
         && ((this.seat == null) ? (that.seat == null) : this.seat.equals(that.seat))
         && ((this.vehicleSize == null) ? (that.vehicleSize == null) : this.vehicleSize.equals(that.vehicleSize))
         && ((this.wheelbase == null) ? (that.wheelbase == null) : this.wheelbase.equals(that.wheelbase))
         && ((this.fullWeight == null) ? (that.fullWeight == null) : this.fullWeight.equals(that.fullWeight))
         && ((this.power == null) ? (that.power == null) : this.power.equals(that.power))
         && ((this.effluentStandard == null) ? (that.effluentStandard == null) : this.effluentStandard.equals(that.effluentStandard))
         && ((this.vehicleColor == null) ? (that.vehicleColor == null) : this.vehicleColor.equals(that.vehicleColor))
         && ((this.uploadDate == null) ? (that.uploadDate == null) : this.uploadDate.equals(that.uploadDate))
         && ((this.standardname2 == null) ? (that.standardname2 == null) : this.standardname2.equals(that.standardname2))
         && ((this.vehIsSeri == null) ? (that.vehIsSeri == null) : this.vehIsSeri.equals(that.vehIsSeri))
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images));
      }
      return false;
    }

    /**
     * Mixes all 31 fields in table order; int overflow during the multiplications wraps around,
     * which is fine for a hash. Fields that are equal under equals give equal hashes here, because
     * both methods cover the same fields.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starting from 1 rather than 0 makes the first multiplication contribute, so a value
        // whose fields all hash to 0 still gets the nonzero hash 1000003^31 (mod 2^32) instead of
        // 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (vin == null) ? 0 : vin.hashCode();
        h *= 1000003;
        h ^= (brandName == null) ? 0 : brandName.hashCode();
        h *= 1000003;
        h ^= (importFlag == null) ? 0 : importFlag.hashCode();
        h *= 1000003;
        h ^= (familyName == null) ? 0 : familyName.hashCode();
        h *= 1000003;
        h ^= (groupName == null) ? 0 : groupName.hashCode();
        h *= 1000003;
        h ^= (groupCode == null) ? 0 : groupCode.hashCode();
        h *= 1000003;
        h ^= (vehicleId == null) ? 0 : vehicleId.hashCode();
        h *= 1000003;
        h ^= (vehicleName == null) ? 0 : vehicleName.hashCode();
        h *= 1000003;
        h ^= (standardName == null) ? 0 : standardName.hashCode();
        h *= 1000003;
        h ^= (displacement == null) ? 0 : displacement.hashCode();
        h *= 1000003;
        h ^= (gearboxType == null) ? 0 : gearboxType.hashCode();
        h *= 1000003;
        h ^= (fuelJetType == null) ? 0 : fuelJetType.hashCode();
        h *= 1000003;
        h ^= (engineModel == null) ? 0 : engineModel.hashCode();
        h *= 1000003;
        h ^= (drivenType == null) ? 0 : drivenType.hashCode();
        h *= 1000003;
        h ^= (remark == null) ? 0 : remark.hashCode();
        h *= 1000003;
        h ^= (hasConfig == null) ? 0 : hasConfig.hashCode();
        h *= 1000003;
        h ^= (listPrice == null) ? 0 : listPrice.hashCode();
        h *= 1000003;
        h ^= (purchasePrice == null) ? 0 : purchasePrice.hashCode();
        h *= 1000003;
        h ^= (seat == null) ? 0 : seat.hashCode();
        h *= 1000003;
        h ^= (vehicleSize == null) ? 0 : vehicleSize.hashCode();
        h *= 1000003;
        h ^= (wheelbase == null) ? 0 : wheelbase.hashCode();
        h *= 1000003;
        h ^= (fullWeight == null) ? 0 : fullWeight.hashCode();
        h *= 1000003;
        h ^= (power == null) ? 0 : power.hashCode();
        h *= 1000003;
        h ^= (effluentStandard == null) ? 0 : effluentStandard.hashCode();
        h *= 1000003;
        h ^= (vehicleColor == null) ? 0 : vehicleColor.hashCode();
        h *= 1000003;
        h ^= (uploadDate == null) ? 0 : uploadDate.hashCode();
        h *= 1000003;
        h ^= (standardname2 == null) ? 0 : standardname2.hashCode();
        h *= 1000003;
        h ^= (vehIsSeri == null) ? 0 : vehIsSeri.hashCode();
        h *= 1000003;
        // The list hash depends on element order, matching the order-sensitive List.equals used in
        // equals.
        h ^= (images == null) ? 0 : images.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Turns one JSON object into a Vin by reading each field by its $responseFields index and then
     * calling the constructor once.
     */
    public static final class Mapper implements ResponseFieldMapper<Vin> {
      /**
       * Reused for every element of images and for every Vin mapped by this mapper.
       */
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public Vin map(ResponseReader reader) {
        // Read first and passed to the constructor, which throws if the reply omits it.
        final String __typename = reader.readString($responseFields[0]);
        // The cast matches the forCustomType entry at index 1; readCustomType converts the value
        // through the ID custom type before it is stored as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String vin = reader.readString($responseFields[2]);
        final String brandName = reader.readString($responseFields[3]);
        final String importFlag = reader.readString($responseFields[4]);
        final String familyName = reader.readString($responseFields[5]);
        final String groupName = reader.readString($responseFields[6]);
        final String groupCode = reader.readString($responseFields[7]);
        final String vehicleId = reader.readString($responseFields[8]);
        final String vehicleName = reader.readString($responseFields[9]);
        final String standardName = reader.readString($responseFields[10]);
        final String displacement = reader.readString($responseFields[11]);
        final String gearboxType = reader.readString($responseFields[12]);
        final String fuelJetType = reader.readString($responseFields[13]);
        final String engineModel = reader.readString($responseFields[14]);
        final String drivenType = reader.readString($responseFields[15]);
        final String remark = reader.readString($responseFields[16]);
        final String hasConfig = reader.readString($responseFields[17]);
        final String listPrice = reader.readString($responseFields[18]);
        final String purchasePrice = reader.readString($responseFields[19]);
        final String seat = reader.readString($responseFields[20]);
        final String vehicleSize = reader.readString($responseFields[21]);
        final String wheelbase = reader.readString($responseFields[22]);
        final String fullWeight = reader.readString($responseFields[23]);
        final String power = reader.readString($responseFields[24]);
        final String effluentStandard = reader.readString($responseFields[25]);
        final String vehicleColor = reader.readString($responseFields[26]);
        final String uploadDate = reader.readString($responseFields[27]);
        final String standardname2 = reader.readString($responseFields[28]);
        final String vehIsSeri = reader.readString($responseFields[29]);
        // Nested callbacks: the ListReader is called per element, gets that element's reader, and
        // reads it as an object through Image.Mapper.
        final List<Image> images = reader.readList($responseFields[30], new ResponseReader.ListReader<Image>() {
          @Override
          public Image read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
              @Override
              public Image read(ResponseReader reader) {
                return imageFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments follow the constructor's parameter order, which matches the index order of the
        // reads above.
        return new Vin(__typename, id, vin, brandName, importFlag, familyName, groupName, groupCode, vehicleId, vehicleName, standardName, displacement, gearboxType, fuelJetType, engineModel, drivenType, remark, hasConfig, listPrice, purchasePrice, seat, vehicleSize, wheelbase, fullWeight, power, effluentStandard, vehicleColor, uploadDate, standardname2, vehIsSeri, images);
      }
    }
  }

  /**
   * One entry of the images list: an identifier and an optional path.
   */
  public static class Image {
    /**
     * Unlike Vin, both __typename and id are non-optional here, and the constructor enforces both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("path", "path", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Non-null here although Vin.id may be null; an image lacking id makes the constructor throw
     * during parsing.
     */
    @NotNull
    final String id;

    @Nullable
    final String path;

    /**
     * Checks __typename first, then id; path is stored even when null.
     */
    public Image(@NotNull String __typename, @NotNull String id, @Nullable String path) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.path = path;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String path() {
      return this.path;
    }

    /**
     * Writes the three fields in table order; Vin's list writer calls this for each element.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], path);
        }
      };
    }

    /**
     * Cached after the first call, as in the other value classes.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "path=" + path
        + "}";
      }
      return $toString;
    }

    /**
     * __typename and id are compared directly because the constructor guarantees them non-null;
     * only path needs a null check.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.path == null) ? (that.path == null) : this.path.equals(that.path));
      }
      return false;
    }

    /**
     * Example with path null: h = ((1000003 ^ hash(__typename)) * 1000003 ^ hash(id)) * 1000003 ^
     * 0, computed once and cached.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (path == null) ? 0 : path.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stateless, so one instance held by Vin.Mapper is reused for every element in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same custom-type cast as in Vin.Mapper; here a null result makes the constructor throw.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String path = reader.readString($responseFields[2]);
        // A reply missing __typename or id fails at this point instead of producing a partial
        // Image.
        return new Image(__typename, id, path);
      }
    }
  }
}
