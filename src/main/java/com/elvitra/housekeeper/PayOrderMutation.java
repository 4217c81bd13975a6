/*
 * Models one GraphQL payOrder mutation: it carries the request text, a fixed operation id and the
 * input variable, and it maps the response into typed objects. A caller builds it from a
 * PayOrderInput, either through the constructor or through Builder. Variables then exposes that
 * input under the key "input", which the query's $input and the field argument map in Data both
 * refer to. On the way back, Data.Mapper reads the single payOrder object and hands it to
 * PayOrder.Mapper, which reads eight fields by index from PayOrder.$responseFields. The
 * marshallers write the same fields in the same order.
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
import com.elvitra.housekeeper.type.CustomType;
import com.elvitra.housekeeper.type.PayOrderInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PayOrderMutation implements Mutation<PayOrderMutation.Data, PayOrderMutation.Data, PayOrderMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); nothing in this class computes or checks it
   * against QUERY_DOCUMENT, so any edit to the query text leaves it unchanged.
   */
  public static final String OPERATION_ID = "70e4565351dd21199b28bf11510ccff78ea9ed171ca0ad82b854ddaae705d2c0";

  /**
   * The $input variable is declared non-null, and the field names selected here must match, one
   * for one, the names in PayOrder.$responseFields.
   */
  public static final String QUERY_DOCUMENT = "mutation payOrder($input: PayOrderInput!) {\n" +
      "  payOrder(payOrderInput: $input) {\n" +
      "    __typename\n" +
      "    appid\n" +
      "    partnerid\n" +
      "    prepayid\n" +
      "    noncestr\n" +
      "    timestamp\n" +
      "    alipayInfo\n" +
      "    sign\n" +
      "  }\n" +
      "}";

  /**
   * One shared instance for all mutations of this kind, since the name never varies.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "payOrder";
    }
  };

  private final PayOrderMutation.Variables variables;

  public PayOrderMutation(@NotNull PayOrderInput input) {
    // Rejects null here, so Variables and its marshaller never see a null input.
    Utils.checkNotNull(input, "input == null");
    variables = new PayOrderMutation.Variables(input);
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
  public PayOrderMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PayOrderMutation.Data> responseFieldMapper() {
    // A fresh mapper on each call; Data.Mapper creates its own nested PayOrder.Mapper.
    return new PayOrderMutation.Data.Mapper();
  }

  @Override
  public PayOrderMutation.Data wrapData(PayOrderMutation.Data data) {
    // Data and the wrapped result are the same type here, so the parsed data passes through
    // unchanged.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Immutable value holding the payOrder result object; only __typename is required, and every
   * other field may be null when the server omits or nulls it.
   */
  public static class PayOrder {
    /**
     * The order of this array is a contract: marshaller() and Mapper.map() both address fields by
     * index 0–7, so inserting or reordering an entry without updating both shifts every later
     * field. Only __typename is declared non-nullable (false); the others pass true.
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

    @NotNull
    final String __typename;

    @Nullable
    final String appid;

    @Nullable
    final String partnerid;

    @Nullable
    final String prepayid;

    @Nullable
    final String noncestr;

    /**
     * Read through the NUMBER custom type rather than as a plain string, and held as a Long.
     */
    @Nullable
    final Long timestamp;

    @Nullable
    final String alipayInfo;

    @Nullable
    final String sign;

    public PayOrder(@NotNull String __typename, @Nullable String appid,
        @Nullable String partnerid, @Nullable String prepayid, @Nullable String noncestr,
        @Nullable Long timestamp, @Nullable String alipayInfo, @Nullable String sign) {
      // Only __typename is checked, which matches its non-nullable declaration in $responseFields.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.appid = appid;
      this.partnerid = partnerid;
      this.prepayid = prepayid;
      this.noncestr = noncestr;
      this.timestamp = timestamp;
      this.alipayInfo = alipayInfo;
      this.sign = sign;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String appid() {
      return this.appid;
    }

    @Nullable
    public String partnerid() {
      return this.partnerid;
    }

    @Nullable
    public String prepayid() {
      return this.prepayid;
    }

    @Nullable
    public String noncestr() {
      return this.noncestr;
    }

    @Nullable
    public Long timestamp() {
      return this.timestamp;
    }

    @Nullable
    public String alipayInfo() {
      return this.alipayInfo;
    }

    @Nullable
    public String sign() {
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
          // The timestamp entry was built with forCustomType, so the cast to CustomTypeField
          // holds; writeCustom routes the value through the custom type's adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], timestamp);
          writer.writeString($responseFields[6], alipayInfo);
          writer.writeString($responseFields[7], sign);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built lazily and cached in a volatile field without locking. Two threads may
      // both build it, but the fields are final, so both get the same text.
      if ($toString == null) {
        $toString = "PayOrder{"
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
      if (o instanceof PayOrder) {
        PayOrder that = (PayOrder) o;
        // __typename is never null, so it is compared directly; each nullable field counts as
        // equal when both sides are null or when equals() holds.
        return this.__typename.equals(that.__typename)
         && (this.appid == null ? that.appid == null : this.appid.equals(that.appid))
         && (this.partnerid == null ? that.partnerid == null : this.partnerid.equals(that.partnerid))
         && (this.prepayid == null ? that.prepayid == null : this.prepayid.equals(that.prepayid))
         && (this.noncestr == null ? that.noncestr == null : this.noncestr.equals(that.noncestr))
         && (this.timestamp == null ? that.timestamp == null : this.timestamp.equals(that.timestamp))
         && (this.alipayInfo == null ? that.alipayInfo == null : this.alipayInfo.equals(that.alipayInfo))
         && (this.sign == null ? that.sign == null : this.sign.equals(that.sign));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field's hash, with null counting
      // as 0. The result is memoized the same way toString is. The flag is set after $hashCode, so
      // a reader that sees the flag also sees the stored value.
      if (!$hashCodeMemoized) {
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

    /**
     * These caches are transient, so they are not serialized and are rebuilt on demand after
     * deserialization.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rebuilds a PayOrder from a reader by reading each field with the same index that the
     * marshaller writes.
     */
    public static final class Mapper implements ResponseFieldMapper<PayOrder> {
      @Override
      public PayOrder map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String appid = reader.readString($responseFields[1]);
        final String partnerid = reader.readString($responseFields[2]);
        final String prepayid = reader.readString($responseFields[3]);
        final String noncestr = reader.readString($responseFields[4]);
        // The cast assumes the value produced for CustomType.NUMBER is a Long; any other type
        // makes this line throw ClassCastException.
        final Long timestamp = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String alipayInfo = reader.readString($responseFields[6]);
        final String sign = reader.readString($responseFields[7]);
        return new PayOrder(__typename, appid, partnerid, prepayid, noncestr, timestamp, alipayInfo, sign);
      }
    }
  }

  /**
   * Top-level response data for the mutation; it holds the single, possibly null, payOrder result.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's payOrderInput argument to the variable named "input", the
     * same key that Variables puts into valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("payOrder", "payOrder", new UnmodifiableMapBuilder<String, Object>(1)
        .put("payOrderInput", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final PayOrder payOrder;

    public Data(@Nullable PayOrder payOrder) {
      this.payOrder = payOrder;
    }

    @Nullable
    public PayOrder payOrder() {
      return this.payOrder;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payOrder is written as a null object, not as an empty one.
          writer.writeObject($responseFields[0], payOrder != null ? payOrder.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "payOrder=" + payOrder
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
        return (this.payOrder == null ? that.payOrder == null : this.payOrder.equals(that.payOrder));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With payOrder null, h = 1 * 1000003 ^ 0 = 1000003; otherwise payOrder's own memoized hash
      // is folded in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (payOrder == null) ? 0 : payOrder.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper per Data.Mapper, reused for every map() call.
       */
      final PayOrder.Mapper payOrderFieldMapper = new PayOrder.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader delegates to payOrderFieldMapper, so the rules for the nested fields
        // live only in PayOrder.Mapper.
        final PayOrder payOrder = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PayOrder>() {
          @Override
          public PayOrder read(ResponseReader reader) {
            return payOrderFieldMapper.map(reader);
          }
        });
        return new Data(payOrder);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final PayOrderInput input;

    /**
     * Kept in insertion order; transient, so it is not serialized with the variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull PayOrderInput input) {
      this.input = input;
      // The key "input" must match the $input name in QUERY_DOCUMENT and the variableName in
      // Data.$responseFields.
      this.valueMap.put("input", input);
    }

    @NotNull
    public PayOrderInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables; the map itself is not
      // copied.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the same "input" key, delegating the nested fields to the
          // input's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Mutable builder for the mutation; input stays null until input() is called.
   */
  public static final class Builder {
    @NotNull
    private PayOrderInput input;

    Builder() {
    }

    public Builder input(@NotNull PayOrderInput input) {
      this.input = input;
      return this;
    }

    public PayOrderMutation build() {
      // Fails when input() was never called or was given null, before the constructor would check
      // the same thing again.
      Utils.checkNotNull(input, "input == null");
      return new PayOrderMutation(input);
    }
  }
}
