/*
 * Describes one GraphQL mutation, createTransfer, together with the shapes of its request and its
 * response. A caller builds it from a CreateTransferInput, either directly or through Builder.
 * Variables then exposes that input under the name input and writes it out through the input's own
 * marshaller. The operation hands out a fresh Data.Mapper, which reads the createTransfer object
 * through CreateTransfer.Mapper into immutable value objects; Data and CreateTransfer can also
 * write themselves back through their marshallers. The document text, id and name are class
 * constants, so instances differ only in their variables.
 */
package com.elvitra.housekeeper;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.elvitra.housekeeper.type.CreateTransferInput;
import com.elvitra.housekeeper.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateTransferMutation implements Mutation<CreateTransferMutation.Data, CreateTransferMutation.Data, CreateTransferMutation.Variables> {
  /**
   * Constant identifier that operationId() reports for every instance, whatever the variables
   * hold.
   */
  public static final String OPERATION_ID = "d6325ebd96a9e94ef41b86ac48db26e03a6842616c2bda09304cec69702225d9";

  /**
   * The names selected here, __typename through sign, each have an entry in
   * CreateTransfer.$responseFields, and $input is the key that Variables puts in its value map.
   */
  public static final String QUERY_DOCUMENT = "mutation createTransfer($input: CreateTransferInput!) {\n"
      + "  createTransfer(createTransferInput: $input) {\n"
      + "    __typename\n"
      + "    appid\n"
      + "    partnerid\n"
      + "    prepayid\n"
      + "    noncestr\n"
      + "    timestamp\n"
      + "    alipayInfo\n"
      + "    sign\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createTransfer";
    }
  };

  private final CreateTransferMutation.Variables variables;

  /**
   * The input is wrapped once in a Variables object and the operation keeps no other state, so the
   * input cannot be swapped after construction.
   */
  public CreateTransferMutation(@NotNull CreateTransferInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateTransferMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateTransferMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateTransferMutation.Data> responseFieldMapper() {
    // Returns a new mapper on every call, and each mapper holds its own nested
    // CreateTransfer.Mapper.
    return new CreateTransferMutation.Data.Mapper();
  }

  @Override
  public CreateTransferMutation.Data wrapData(CreateTransferMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until input(...) is called; the NotNull annotation is not enforced here, only in
     * build().
     */
    private @NotNull CreateTransferInput input;

    Builder() {
    }

    /**
     * Accepts null without complaint; a null is rejected only later, by build().
     */
    public Builder input(@NotNull CreateTransferInput input) {
      this.input = input;
      return this;
    }

    /**
     * The builder can be reused: calling build() twice yields two operations that share the same
     * input object.
     */
    public CreateTransferMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateTransferMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull CreateTransferInput input;

    /**
     * Marked transient, so it is excluded if the object is serialized; the constructor fills it
     * with a single entry, input.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * The key input matches the $input variable in QUERY_DOCUMENT and the name that marshaller()
     * writes.
     */
    Variables(@NotNull CreateTransferInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @NotNull CreateTransferInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view: callers see the same entry but cannot add or remove keys.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates field-by-field writing to CreateTransferInput's own marshaller, nested under
          // the key input.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single top-level field. Its argument map binds createTransferInput to the variable named
     * input rather than to a literal value, and the true flag marks the field as nullable,
     * matching the Nullable createTransfer.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createTransfer", "createTransfer", new UnmodifiableMapBuilder<String, Object>(1)
        .put("createTransferInput", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateTransfer createTransfer;

    /**
     * Lazy caches for toString and hashCode. They are volatile so a value written by one thread is
     * seen by others. Because the source fields are final, a race only computes the same value
     * twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateTransfer createTransfer) {
      this.createTransfer = createTransfer;
    }

    public @Nullable CreateTransfer createTransfer() {
      return this.createTransfer;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null createTransfer is written as null rather than skipped.
          writer.writeObject($responseFields[0], createTransfer != null ? createTransfer.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createTransfer=" + createTransfer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.createTransfer == null) ? (that.createTransfer == null) : this.createTransfer.equals(that.createTransfer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with createTransfer null, h starts at 1 and becomes 1000003 after the multiply.
      // XOR with 0 leaves 1000003, which is then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createTransfer == null) ? 0 : createTransfer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested object that mapper reads.
       */
      final CreateTransfer.Mapper createTransferFieldMapper = new CreateTransfer.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader hands the nested reader to CreateTransfer.Mapper. Whatever
        // readObject returns is stored as is, and Data accepts null.
        final CreateTransfer createTransfer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateTransfer>() {
          @Override
          public CreateTransfer read(ResponseReader reader) {
            return createTransferFieldMapper.map(reader);
          }
        });
        return new Data(createTransfer);
      }
    }
  }

  public static class CreateTransfer {
    /**
     * Index order is a contract: marshaller() and Mapper.map() address these entries by position,
     * 0 to 7, so inserting or reordering an entry means updating both. Only __typename is declared
     * non-nullable (false), and timestamp is a custom type tied to CustomType.NUMBER.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("appid", "appid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("partnerid", "partnerid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("prepayid", "prepayid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("noncestr", "noncestr", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.NUMBER, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alipayInfo", "alipayInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sign", "sign", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String appid;

    final @Nullable String partnerid;

    final @Nullable String prepayid;

    final @Nullable String noncestr;

    /**
     * Held as a Long. Mapper casts the custom-type value to Long, so the adapter for
     * CustomType.NUMBER must yield a Long or the cast throws ClassCastException.
     */
    final @Nullable Long timestamp;

    final @Nullable String alipayInfo;

    final @Nullable String sign;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateTransfer(@NotNull String __typename, @Nullable String appid,
        @Nullable String partnerid, @Nullable String prepayid, @Nullable String noncestr,
        @Nullable Long timestamp, @Nullable String alipayInfo, @Nullable String sign) {
      // __typename is the only field rejected when null, which lets equals and hashCode call its
      // methods without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.appid = appid;
      this.partnerid = partnerid;
      this.prepayid = prepayid;
      this.noncestr = noncestr;
      this.timestamp = timestamp;
      this.alipayInfo = alipayInfo;
      this.sign = sign;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String appid() {
      return this.appid;
    }

    public @Nullable String partnerid() {
      return this.partnerid;
    }

    public @Nullable String prepayid() {
      return this.prepayid;
    }

    public @Nullable String noncestr() {
      return this.noncestr;
    }

    public @Nullable Long timestamp() {
      return this.timestamp;
    }

    public @Nullable String alipayInfo() {
      return this.alipayInfo;
    }

    public @Nullable String sign() {
      return this.sign;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], appid);
          writer.writeString($responseFields[2], partnerid);
          writer.writeString($responseFields[3], prepayid);
          writer.writeString($responseFields[4], noncestr);
          // Index 5 is the only custom-type entry, so it is cast to CustomTypeField before being
          // written through the NUMBER type.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], timestamp);
          writer.writeString($responseFields[6], alipayInfo);
          writer.writeString($responseFields[7], sign);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // All eight fields are included, in the same order as $responseFields.
        $toString = "CreateTransfer{"
          + "__typename=" + __typename + ", "
          + "appid=" + appid + ", "
          + "partnerid=" + partnerid + ", "
          + "prepayid=" + prepayid + ", "
          + "noncestr=" + noncestr + ", "
          + "timestamp=" + timestamp + ", "
          + "alipayInfo=" + alipayInfo + ", "
          + "sign=" + sign
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateTransfer) {
        CreateTransfer that = (CreateTransfer) o;
        // Compares field by field, and two nulls count as equal. Because instanceof is used, an
        // instance of a subclass can also compare equal.
        return this.__typename.equals(that.__typename)
         && ((this.appid == null) ? (that.appid == null) : this.appid.equals(that.appid))
         && ((this.partnerid == null) ? (that.partnerid == null) : this.partnerid.equals(that.partnerid))
         && ((this.prepayid == null) ? (that.prepayid == null) : this.prepayid.equals(that.prepayid))
         && ((this.noncestr == null) ? (that.noncestr == null) : this.noncestr.equals(that.noncestr))
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.alipayInfo == null) ? (that.alipayInfo == null) : this.alipayInfo.equals(that.alipayInfo))
         && ((this.sign == null) ? (that.sign == null) : this.sign.equals(that.sign));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
        // changes the result, and a null field adds 0 but still goes through the multiply.
        // Example: with every nullable field null, only __typename's hash enters, giving h =
        // (1000003 ^ typenameHash) multiplied by 1000003 seven more times.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (appid == null) ? 0 : appid.hashCode();
        h *= 1000003;
        h ^= (partnerid == null) ? 0 : partnerid.hashCode();
        h *= 1000003;
        h ^= (prepayid == null) ? 0 : prepayid.hashCode();
        h *= 1000003;
        h ^= (noncestr == null) ? 0 : noncestr.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (alipayInfo == null) ? 0 : alipayInfo.hashCode();
        h *= 1000003;
        h ^= (sign == null) ? 0 : sign.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateTransfer> {
      @Override
      public CreateTransfer map(ResponseReader reader) {
        // Reads in the same index order as $responseFields, then passes the values to the
        // constructor, which rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String appid = reader.readString($responseFields[1]);
        final String partnerid = reader.readString($responseFields[2]);
        final String prepayid = reader.readString($responseFields[3]);
        final String noncestr = reader.readString($responseFields[4]);
        // The Long cast is not checked at compile time, so a value of any other type from the
        // NUMBER adapter fails here at runtime.
        final Long timestamp = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String alipayInfo = reader.readString($responseFields[6]);
        final String sign = reader.readString($responseFields[7]);
        return new CreateTransfer(__typename, appid, partnerid, prepayid, noncestr, timestamp, alipayInfo, sign);
      }
    }
  }
}
