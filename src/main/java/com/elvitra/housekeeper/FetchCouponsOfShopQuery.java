/*
 * Defines a GraphQL query that fetches the coupons list filtered by a shop ID and a user ID, along
 * with the types that hold its inputs and parse its result. Callers create it through Builder, or
 * through the constructor with Input wrappers. Variables keeps only the inputs that are defined,
 * both in its value map and when it writes them as ID custom values. On a response, Data.Mapper
 * reads the "coupons" list and passes each item to Coupon.Mapper, which reads eight fields by
 * position in Coupon.$responseFields; the marshallers write them back in that same order. Data and
 * Coupon are immutable and cache their string form and hash code on first use.
 */
package com.elvitra.housekeeper;

import com.apollographql.apollo.api.Input;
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
import com.elvitra.housekeeper.type.CouponStatus;
import com.elvitra.housekeeper.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FetchCouponsOfShopQuery implements Query<FetchCouponsOfShopQuery.Data, FetchCouponsOfShopQuery.Data, FetchCouponsOfShopQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); the query text itself is returned separately by
   * queryDocument().
   */
  public static final String OPERATION_ID = "5121bcb214f6a9d3b0d2030b9ce992625713ae2e433bf8b4336b249e457d0253";

  /**
   * This selection must stay in step with the ResponseField arrays in Data and Coupon, because the
   * mappers read fields by index. Adding or reordering a field means updating the document, the
   * array, the mapper, the marshaller and the Coupon constructor together. Both variables are
   * declared as nullable IDs.
   */
  public static final String QUERY_DOCUMENT = "query fetchCouponsOfShop($shopId: ID, $userId: ID) {\n"
      + "  coupons(query: {shopId: $shopId, userId: $userId}) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    biggerThan\n"
      + "    discount\n"
      + "    desc\n"
      + "    startAt\n"
      + "    expiredAt\n"
      + "    status\n"
      + "  }\n"
      + "}";

  /**
   * Shared instance returned by name(); its string matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "fetchCouponsOfShop";
    }
  };

  private final FetchCouponsOfShopQuery.Variables variables;

  /**
   * Both wrappers must be non-null, but each may be absent or may hold a null value; Builder
   * passes Input.absent() for any ID that was never set.
   */
  public FetchCouponsOfShopQuery(@NotNull Input<String> shopId, @NotNull Input<String> userId) {
    Utils.checkNotNull(shopId, "shopId == null");
    Utils.checkNotNull(userId, "userId == null");
    variables = new FetchCouponsOfShopQuery.Variables(shopId, userId);
  }

  @Override
  public FetchCouponsOfShopQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FetchCouponsOfShopQuery.Data> responseFieldMapper() {
    // A new mapper on each call; each Data.Mapper owns its own Coupon.Mapper.
    return new FetchCouponsOfShopQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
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
  public FetchCouponsOfShopQuery.Data wrapData(FetchCouponsOfShopQuery.Data data) {
    // Data serves as both the raw and the wrapped result type, so wrapping returns its argument
    // unchanged.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds only the defined inputs, in insertion order (shopId before userId); transient keeps it
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> shopId;

    private final Input<String> userId;

    Variables(Input<String> shopId, Input<String> userId) {
      this.shopId = shopId;
      this.userId = userId;
      // An absent Input never appears in the map, but a defined one appears even when its value is
      // null. The map therefore separates an omitted variable from one sent as null.
      if (shopId.defined) {
        this.valueMap.put("shopId", shopId.value);
      }
      if (userId.defined) {
        this.valueMap.put("userId", userId.value);
      }
    }

    public Input<String> shopId() {
      return shopId;
    }

    public Input<String> userId() {
      return userId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined checks as the constructor, so the variables written here match
          // valueMap; each value is written as the ID custom type.
          if (shopId.defined) {
            writer.writeCustom("shopId", CustomType.ID, shopId.value != null ? shopId.value : null);
          }
          if (userId.defined) {
            writer.writeCustom("userId", CustomType.ID, userId.value != null ? userId.value : null);
          }
        }
      };
    }
  }

  /**
   * Both inputs start absent, so builder().build() gives a query with an empty variable map. For
   * example, builder().shopId("s1").build() yields {shopId=s1}, and userId is omitted.
   */
  public static final class Builder {
    private Input<String> shopId = Input.absent();

    private Input<String> userId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so shopId(null) sends
     * shopId as null instead of omitting it; use shopIdInput(Input.absent()) to leave it out.
     */
    public Builder shopId(@Nullable String shopId) {
      this.shopId = Input.fromNullable(shopId);
      return this;
    }

    public Builder userId(@Nullable String userId) {
      this.userId = Input.fromNullable(userId);
      return this;
    }

    /**
     * Takes a ready-made wrapper so the caller can pass absent explicitly; a null wrapper fails
     * the check at once.
     */
    public Builder shopIdInput(@NotNull Input<String> shopId) {
      this.shopId = Utils.checkNotNull(shopId, "shopId == null");
      return this;
    }

    public Builder userIdInput(@NotNull Input<String> userId) {
      this.userId = Utils.checkNotNull(userId, "userId == null");
      return this;
    }

    /**
     * Each call creates a new query from the current fields; later setter calls replace the
     * builder's fields and do not change queries already built.
     */
    public FetchCouponsOfShopQuery build() {
      return new FetchCouponsOfShopQuery(shopId, userId);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable list field, "coupons". Its "query" argument is an object whose shopId and
     * userId entries refer to the operation variables by name rather than holding values. Index 0
     * is used by both the mapper and the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("coupons", "coupons", new UnmodifiableMapBuilder<String, Object>(1)
        .put("query", new UnmodifiableMapBuilder<String, Object>(2)
          .put("shopId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "shopId")
          .build())
          .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "userId")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<Coupon> coupons;

    public Data(@Nullable List<Coupon> coupons) {
      this.coupons = coupons;
    }

    @Nullable
    public List<Coupon> coupons() {
      return this.coupons;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each Coupon writes itself through its own marshaller, so items are written in list
          // order.
          writer.writeList($responseFields[0], coupons, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Coupon item : (List<Coupon>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once on first call and then reused. The fields are final, so the cached text never
      // goes stale; two threads racing here would each build the same string.
      if ($toString == null) {
        $toString = "Data{"
          + "coupons=" + coupons
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FetchCouponsOfShopQuery.Data) {
        FetchCouponsOfShopQuery.Data that = (FetchCouponsOfShopQuery.Data) o;
        // Null-safe: two Data with null lists are equal, and non-null lists compare element by
        // element through Coupon.equals.
        return ((this.coupons == null) ? (that.coupons == null) : this.coupons.equals(that.coupons));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hash is written before the volatile flag is set, so a thread that sees the flag also sees
      // the hash. Example: with a null list, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (coupons == null) ? 0 : coupons.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<FetchCouponsOfShopQuery.Data> {
      /**
       * One Coupon.Mapper is reused for every item in the list.
       */
      final Coupon.Mapper couponFieldMapper = new Coupon.Mapper();

      @Override
      public FetchCouponsOfShopQuery.Data map(ResponseReader reader) {
        // Each list item is read as a nested object and passed to couponFieldMapper.
        final List<Coupon> coupons = reader.readList($responseFields[0], new ResponseReader.ListReader<Coupon>() {
          @Override
          public Coupon read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Coupon>() {
              @Override
              public Coupon read(ResponseReader reader) {
                return couponFieldMapper.map(reader);
              }
            });
          }
        });
        return new FetchCouponsOfShopQuery.Data(coupons);
      }
    }
  }

  public static class Coupon {
    /**
     * Positions 0 to 7 are indexed directly by Mapper.map and marshaller(), so this order is part
     * of the contract. Only __typename is required (false); id uses the ID custom type, startAt
     * and expiredAt use NUMBER, and status is read as a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("biggerThan", "biggerThan", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("discount", "discount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startAt", "startAt", null, true, CustomType.NUMBER, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expiredAt", "expiredAt", null, true, CustomType.NUMBER, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String id;

    @Nullable
    final Integer biggerThan;

    @Nullable
    final Integer discount;

    @Nullable
    final String desc;

    /**
     * The mapper casts the NUMBER custom value to Long, so the adapter configured for NUMBER must
     * produce a Long, or the cast throws ClassCastException.
     */
    @Nullable
    final Long startAt;

    @Nullable
    final Long expiredAt;

    @Nullable
    final CouponStatus status;

    /**
     * Only __typename is checked, and a null there throws; every other argument may be null.
     */
    public Coupon(@NotNull String __typename, @Nullable String id, @Nullable Integer biggerThan,
        @Nullable Integer discount, @Nullable String desc, @Nullable Long startAt,
        @Nullable Long expiredAt, @Nullable CouponStatus status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.biggerThan = biggerThan;
      this.discount = discount;
      this.desc = desc;
      this.startAt = startAt;
      this.expiredAt = expiredAt;
      this.status = status;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String id() {
      return this.id;
    }

    @Nullable
    public Integer biggerThan() {
      return this.biggerThan;
    }

    @Nullable
    public Integer discount() {
      return this.discount;
    }

    @Nullable
    public String desc() {
      return this.desc;
    }

    @Nullable
    public Long startAt() {
      return this.startAt;
    }

    @Nullable
    public Long expiredAt() {
      return this.expiredAt;
    }

    @Nullable
    public CouponStatus status() {
      return this.status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Custom fields need the CustomTypeField cast, which holds only because entries 1, 5 and
          // 6 were built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], biggerThan);
          writer.writeInt($responseFields[3], discount);
          writer.writeString($responseFields[4], desc);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], startAt);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], expiredAt);
          // The enum is written back as its raw string value, and a null status writes null.
          writer.writeString($responseFields[7], status != null ? status.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Coupon{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "biggerThan=" + biggerThan + ", "
          + "discount=" + discount + ", "
          + "desc=" + desc + ", "
          + "startAt=" + startAt + ", "
          + "expiredAt=" + expiredAt + ", "
          + "status=" + status
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Coupon) {
        Coupon that = (Coupon) o;
        // __typename is compared directly because the constructor guarantees it is non-null; all
        // other fields use null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.biggerThan == null) ? (that.biggerThan == null) : this.biggerThan.equals(that.biggerThan))
         && ((this.discount == null) ? (that.discount == null) : this.discount.equals(that.discount))
         && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc))
         && ((this.startAt == null) ? (that.startAt == null) : this.startAt.equals(that.startAt))
         && ((this.expiredAt == null) ? (that.expiredAt == null) : this.expiredAt.equals(that.expiredAt))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same scheme as Data.hashCode over the eight fields in declaration order: multiply
      // by 1000003, then XOR the field's hash, with null adding 0. For example, after the first
      // field h = 1000003 ^ __typename.hashCode(); int overflow simply wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (biggerThan == null) ? 0 : biggerThan.hashCode();
        h *= 1000003;
        h ^= (discount == null) ? 0 : discount.hashCode();
        h *= 1000003;
        h ^= (desc == null) ? 0 : desc.hashCode();
        h *= 1000003;
        h ^= (startAt == null) ? 0 : startAt.hashCode();
        h *= 1000003;
        h ^= (expiredAt == null) ? 0 : expiredAt.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Coupon> {
      @Override
      public Coupon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Casts rely on the custom adapters yielding a String for ID and a Long for NUMBER,
        // matching the field types.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer biggerThan = reader.readInt($responseFields[2]);
        final Integer discount = reader.readInt($responseFields[3]);
        final String desc = reader.readString($responseFields[4]);
        final Long startAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Long expiredAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final String statusStr = reader.readString($responseFields[7]);
        // A missing status stays null; any non-null string is converted through
        // CouponStatus.safeValueOf.
        final CouponStatus status = statusStr != null ? CouponStatus.safeValueOf(statusStr) : null;
        return new Coupon(__typename, id, biggerThan, discount, desc, startAt, expiredAt, status);
      }
    }
  }
}
