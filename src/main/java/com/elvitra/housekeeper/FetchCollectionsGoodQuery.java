/*
 * Builds a GraphQL query, through the Apollo runtime, that fetches the items a user has collected
 * of type good, and maps the JSON reply into immutable value objects. The caller supplies only the
 * userId; the query fixes type, offset and limit. Variables carries userId out as an ID scalar. On
 * the way back, Data.Mapper reads the collections list and passes each element to
 * Collection.Mapper, which builds an AsGood when the item's __typename matches Good and an
 * AsCollection otherwise. Each class's $responseFields array is read by both its mapper and its
 * marshaller, so reading and writing use the same field order.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FetchCollectionsGoodQuery implements Query<FetchCollectionsGoodQuery.Data, FetchCollectionsGoodQuery.Data, FetchCollectionsGoodQuery.Variables> {
    public static final String OPERATION_ID = "58e51eaabecb15f4ef5d7c4d93280a693a58961979c159a9d098414fc93966fa";

    /**
     * userId is the only variable; type, offset and limit are literals in the text, so a caller
     * cannot page through results. Any change here must be matched in Data.$responseFields and in
     * the AsGood fields below.
     */
    public static final String QUERY_DOCUMENT = "query fetchCollectionsGood($userId: ID!) {\n"
            + "  collections(query: {userId: $userId, type: good, offset: 1, limit: 999}) {\n"
            + "    __typename\n"
            + "    ... on Good {\n"
            + "      id\n"
            + "      cover\n"
            + "      name\n"
            + "      goodSalePrice\n"
            + "      shopId\n"
            + "    }\n"
            + "  }\n"
            + "}";

    /**
     * The returned name must equal the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "fetchCollectionsGood";
        }
    };

    /**
     * Set once in the constructor and never replaced, so every call to variables() returns the
     * same instance.
     */
    private final FetchCollectionsGoodQuery.Variables variables;

    public FetchCollectionsGoodQuery(@NotNull String userId) {
        // Fails before Variables is built, so no query instance ever holds a null userId.
        Utils.checkNotNull(userId, "userId == null");

        variables = new FetchCollectionsGoodQuery.Variables(userId);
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
    public FetchCollectionsGoodQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<FetchCollectionsGoodQuery.Data> responseFieldMapper() {
        return new FetchCollectionsGoodQuery.Data.Mapper();
    }

    /**
     * Data serves as both the raw and the wrapped result type, so no conversion is needed and the
     * mapped object is returned unchanged.
     */
    @Override
    public FetchCollectionsGoodQuery.Data wrapData(FetchCollectionsGoodQuery.Data data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The setter accepts null; the null check is left to build(), so a builder whose userId was
     * never set fails there and not at request time.
     */
    public static final class Builder {
        @NotNull
        private String userId;

        Builder() {
        }

        public Builder userId(@NotNull String userId) {
            this.userId = userId;
            return this;
        }

        public FetchCollectionsGoodQuery build() {
            // Repeats the constructor's check so the failure message points at the builder call.
            Utils.checkNotNull(userId, "userId == null");
            return new FetchCollectionsGoodQuery(userId);
        }
    }

    /**
     * Holds userId twice: as a typed field for the accessor and in valueMap for generic access by
     * the runtime.
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        private final String userId;

        /**
         * LinkedHashMap keeps entries in insertion order; it is transient, so only the userId
         * field is kept when serialized.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@NotNull String userId) {
            this.userId = userId;
            this.valueMap.put("userId", userId);
        }

        @NotNull
        public String userId() {
            return userId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so the runtime cannot alter the stored variables
            // through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written as the ID custom scalar, not as a plain string, to match the
                    // $userId: ID! declaration in the query text.
                    writer.writeCustom("userId", CustomType.ID, userId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The single list field carries the same arguments as the query text, with userId as a
         * reference to the variable. The true flag marks the field optional, which is why
         * collections may be null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("collections", "collections", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("query", new UnmodifiableMapBuilder<String, Object>(4)
                                .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "userId")
                                        .build())
                                .put("type", "good")
                                .put("offset", "1.0")
                                .put("limit", "999.0")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the reply has no list; a null list and an empty list are both possible and
         * compare unequal.
         */
        @Nullable
        final List<Collection> collections;

        /**
         * The three caches are volatile, so other threads see a finished value. Two threads racing
         * may both compute it, but they get the same result.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because 0 is a valid hash and cannot mean "not yet computed".
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable List<Collection> collections) {
            this.collections = collections;
        }

        @Nullable
        public List<Collection> collections() {
            return this.collections;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Items are written in list order, each through its own marshaller, so AsGood
                    // and AsCollection elements each emit only their own fields.
                    writer.writeList($responseFields[0], collections, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // The unchecked cast holds because the list handed in is this object's
                            // collections field.
                            for (Collection $item : (List<Collection>) list) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Built once and reused; safe because every field is final.
            if ($toString == null) {
                $toString = "Data{"
                        + "collections=" + collections
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FetchCollectionsGoodQuery.Data) {
                FetchCollectionsGoodQuery.Data that = (FetchCollectionsGoodQuery.Data) o;
                // Compares null-safely; List.equals compares element by element, in order.
                return ((this.collections == null) ? (that.collections == null) : this.collections.equals(that.collections));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Same multiply-then-xor scheme as the other classes. With collections null, h = 1
                // * 1000003 ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (collections == null) ? 0 : collections.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<FetchCollectionsGoodQuery.Data> {
            /**
             * One mapper is created per Data.Mapper and reused for every list element; it keeps no
             * per-item state.
             */
            final FetchCollectionsGoodQuery.Collection.Mapper collectionFieldMapper = new FetchCollectionsGoodQuery.Collection.Mapper();

            @Override
            public FetchCollectionsGoodQuery.Data map(ResponseReader reader) {
                // Each list element is read as a nested object and handed to Collection.Mapper,
                // which picks the concrete class.
                final List<Collection> collections = reader.readList($responseFields[0], new ResponseReader.ListReader<Collection>() {
                    @Override
                    public FetchCollectionsGoodQuery.Collection read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Collection>() {
                            @Override
                            public FetchCollectionsGoodQuery.Collection read(ResponseReader reader) {
                                return collectionFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // If readList gives null for a missing list, Data stores null.
                return new FetchCollectionsGoodQuery.Data(collections);
            }
        }
    }

    /**
     * A collected item; read as {@link AsGood} for goods, otherwise as {@link AsCollection}.
     */
    public interface Collection {
        /**
         * The concrete GraphQL type name of the item, used to decide which class represents it.
         */
        @NotNull
        String __typename();

        ResponseFieldMarshaller marshaller();

        /**
         * Chooses the representation for one list element: the Good fragment first, AsCollection
         * as the fallback.
         */
        final class Mapper implements ResponseFieldMapper<Collection> {
            final FetchCollectionsGoodQuery.AsGood.Mapper asGoodFieldMapper = new AsGood.Mapper();

            final FetchCollectionsGoodQuery.AsCollection.Mapper asCollectionFieldMapper = new AsCollection.Mapper();

            @Override
            public Collection map(ResponseReader reader) {
                // The conditional read runs asGoodFieldMapper only when __typename is one of the
                // listed types, here just Good; for other types it yields null.
                AsGood asGood = reader.readConditional(ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"Good"})), new ResponseReader.ConditionalTypeReader<AsGood>() {
                    @Override
                    public AsGood read(String conditionalType, ResponseReader reader) {
                        return asGoodFieldMapper.map(reader);
                    }
                });
                // Items that are not Good still become objects, so the list keeps one entry per
                // element. For example, __typename "Shop" becomes AsCollection("Shop").
                if (asGood != null) {
                    return asGood;
                }
                return asCollectionFieldMapper.map(reader);
            }
        }
    }

    public static class AsGood implements FetchCollectionsGoodQuery.Collection {
        /**
         * The mapper and the marshaller both use fixed indexes 0 to 5 into this array, so entries
         * must not be reordered. The false flag makes __typename and id required; the rest may be
         * null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("cover", "cover", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("goodSalePrice", "goodSalePrice", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("shopId", "shopId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final String cover;

        @Nullable
        final String name;

        @Nullable
        final Double goodSalePrice;

        @Nullable final String shopId;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename and id are checked; a reply missing either fails here, while missing
         * cover, name, price or shopId become null.
         */
        public AsGood(@NotNull String __typename, @NotNull String id, @Nullable String cover, @Nullable String name, @Nullable Double goodSalePrice, @Nullable String shopId) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.cover = cover;
            this.name = name;
            this.goodSalePrice = goodSalePrice;
            this.shopId = shopId;
        }

        @NotNull
        @Override
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @Nullable
        public String cover() {
            return this.cover;
        }

        @Nullable
        public String name() {
            return this.name;
        }

        @Nullable
        public Double goodSalePrice() {
            return this.goodSalePrice;
        }

        @Nullable
        public String shopId() { return this.shopId; }

        /**
         * Writes the six fields in the same order the mapper reads them.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The casts hold because indexes 1 and 5 were created with forCustomType;
                    // writeCustom needs that subtype.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], cover);
                    writer.writeString($responseFields[3], name);
                    writer.writeDouble($responseFields[4], goodSalePrice);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], shopId);
                }
            };
        }

        @Override
        public String toString() {
            // Cached after the first call, like Data.toString; null fields print as "null".
            if ($toString == null) {
                $toString = "AsGood{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "cover=" + cover + ", "
                        + "name=" + name + ", "
                        + "goodSalePrice=" + goodSalePrice + ", "
                        + "shopId=" + shopId
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsGood) {
                AsGood that = (AsGood) o;
                // The price is compared with Double.equals, so two NaN prices count as equal, and
                // 0.0 differs from -0.0.
                return (this.__typename.equals(that.__typename))
                        && (this.id.equals(that.id))
                        && ((this.cover == null) ? (that.cover == null) : this.cover.equals(that.cover))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.goodSalePrice == null) ? (that.goodSalePrice == null) : this.goodSalePrice.equals(that.goodSalePrice))
                        && ((this.shopId == null) ? (that.shopId == null) : this.shopId.equals(that.shopId));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // For each field, h is multiplied by 1000003 and then XORed with the field's hash,
                // with null counting as 0. int overflow wraps silently, which Java defines, so the
                // result stays deterministic.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (cover == null) ? 0 : cover.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (goodSalePrice == null) ? 0 : goodSalePrice.hashCode();
                h *= 1000003;
                h ^= (shopId == null) ? 0 : shopId.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsGood> {
            @Override
            public AsGood map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String cover = reader.readString($responseFields[2]);
                final String name = reader.readString($responseFields[3]);
                final Double goodSalePrice = reader.readDouble($responseFields[4]);
                final String shopId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
                // Throws from the constructor if __typename or id came back null.
                return new AsGood(__typename, id, cover, name, goodSalePrice, shopId);
            }
        }
    }

    /**
     * Fallback for list elements whose type is not Good; it holds nothing but the type name.
     */
    public static class AsCollection implements FetchCollectionsGoodQuery.Collection {
        /**
         * Only __typename is requested for non-Good items, so no other data is available for them.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * The type name is required; a null value fails here during mapping.
         */
        public AsCollection(@NotNull String __typename) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        @NotNull
        @Override
        public String __typename() {
            return this.__typename;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsCollection{"
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FetchCollectionsGoodQuery.AsCollection) {
                FetchCollectionsGoodQuery.AsCollection that = (FetchCollectionsGoodQuery.AsCollection) o;
                // Equality rests on the type name alone, so two non-Good items of the same type
                // compare equal even if they are different records.
                return (this.__typename.equals(that.__typename));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With one field: h = 1000003 ^ __typename.hashCode(), then cached.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsCollection> {
            @Override
            public AsCollection map(ResponseReader reader) {
                // Reads index 0 only and passes it to the constructor, which rejects null.
                final String __typename = reader.readString($responseFields[0]);
                return new AsCollection(__typename);
            }
        }
    }
}
