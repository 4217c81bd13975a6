/*
 * Defines a GraphQL query for the Apollo runtime that fetches one shop and a paged, text-filtered
 * list of goods for a shop id, and parses the reply into immutable value objects. Callers build it
 * through Builder, which wraps each of the four variables in an Input; Variables then turns the
 * defined inputs into a value map and a marshaller that writes them with typed calls. Parsing runs
 * from Data.Mapper into Shop.Mapper and Res.Mapper, and Res.Mapper hands each list item to
 * Product.Mapper, which yields AsGood when __typename is Good and AsNode otherwise. Each response
 * class keeps a $responseFields array whose index order its Mapper and marshaller must share, and
 * it caches toString and hashCode after their first call.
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
import com.elvitra.housekeeper.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Unchecked warnings are suppressed because the list writer in Res casts the raw List it receives
 * to List<Product>.
 */
@SuppressWarnings("unchecked")
public final class FetchGoodsAllQuery implements Query<FetchGoodsAllQuery.Data, FetchGoodsAllQuery.Data, FetchGoodsAllQuery.Variables> {
    /**
     * Opaque constant returned by operationId(); nothing else in this class reads it.
     */
    public static final String OPERATION_ID = "95adf0865863eea791f6df33a562ae916698bd6b7e47ff6e4786dae30e3c405a";

    /**
     * Query text for the request; the aliases res (for goods) and products (for edges) are the
     * response names the $responseFields arrays look up, so renaming an alias here means changing
     * those arrays too. The defaults declared here (pageIndex 1, pageSize 999, queryStr empty)
     * apply only when a variable is left out of the request, which Variables does for absent
     * inputs: builder().shopId("s1").build() sends just shopId, so offset 1 and limit 999 are
     * used.
     */
    public static final String QUERY_DOCUMENT = "query fetchGoodsAll($pageIndex: Int = 1, $pageSize: Int = 999, $shopId: ID, $queryStr: String = \"\") {\n" +
            "  shop(query: {id: $shopId}) {\n" +
            "    __typename\n" +
            "    id\n" +
            "    name\n" +
            "    cover\n" +
            "  }\n" +
            "  res: goods(query: {offset: $pageIndex, limit: $pageSize, shopId: $shopId, tsQuery: $queryStr}) {\n" +
            "    __typename\n" +
            "    products: edges {\n" +
            "      __typename\n" +
            "      ... on Good {\n" +
            "        id\n" +
            "        shopId\n" +
            "        name\n" +
            "        cover\n" +
            "        goodsSales\n" +
            "        goodSalePrice\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "fetchGoodsAll";
        }
    };

    /**
     * Set once in the constructor; variables() hands back this same instance on every call.
     */
    private final FetchGoodsAllQuery.Variables variables;

    /**
     * Each argument must be a non-null Input wrapper; a missing variable is expressed as
     * Input.absent(), never as null, and a null wrapper makes checkNotNull throw
     * NullPointerException with the given message.
     */
    public FetchGoodsAllQuery(@NotNull Input<Integer> pageIndex, @NotNull Input<Integer> pageSize, @NotNull Input<String> shopId, @NotNull Input<String> queryStr) {
        Utils.checkNotNull(pageIndex, "pageIndex == null");
        Utils.checkNotNull(pageSize, "pageSize == null");
        Utils.checkNotNull(shopId, "shopId == null");
        Utils.checkNotNull(queryStr, "queryStr == null");
        variables = new FetchGoodsAllQuery.Variables(pageIndex, pageSize, shopId, queryStr);
    }

    @Override
    public FetchGoodsAllQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<FetchGoodsAllQuery.Data> responseFieldMapper() {
        // A new mapper per call; the mappers hold only other mappers in final fields and keep no
        // per-response state, so a fresh instance behaves the same as a reused one.
        return new FetchGoodsAllQuery.Data.Mapper();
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

    /**
     * Data is both the parsed and the wrapped type, so parsed data passes through unchanged.
     */
    @Override
    public FetchGoodsAllQuery.Data wrapData(FetchGoodsAllQuery.Data data) {
        return data;
    }

    /**
     * Starting point for callers; the returned builder has all four variables absent.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable and meant for one caller; each setter returns the same builder so calls can be
     * chained before build().
     */
    public static final class Builder {
        /**
         * Stays absent unless a setter runs, so build() with no setters yields Variables whose
         * value map is empty.
         */
        private Input<Integer> pageIndex = Input.absent();

        private Input<Integer> pageSize = Input.absent();

        private Input<String> shopId = Input.absent();

        private Input<String> queryStr = Input.absent();

        Builder() {
        }

        /**
         * Input.fromNullable marks the input as defined even for null, so pageIndex(null) sends an
         * explicit null rather than omitting the variable, and the query default of 1 then does
         * not apply.
         */
        public FetchGoodsAllQuery.Builder pageIndex(@Nullable Integer pageIndex) {
            this.pageIndex = Input.fromNullable(pageIndex);
            return this;
        }

        /**
         * Same rule as pageIndex: null is sent as an explicit null and overrides the query default
         * of 999.
         */
        public FetchGoodsAllQuery.Builder pageSize(@Nullable Integer pageSize) {
            this.pageSize = Input.fromNullable(pageSize);
            return this;
        }

        /**
         * A null shopId is sent as explicit null; both the shop and goods arguments read this one
         * variable.
         */
        public FetchGoodsAllQuery.Builder shopId(@Nullable String shopId) {
            this.shopId = Input.fromNullable(shopId);
            return this;
        }

        /**
         * A null queryStr is sent as explicit null instead of letting the empty-string default
         * apply.
         */
        public FetchGoodsAllQuery.Builder queryStr(@Nullable String queryStr) {
            this.queryStr = Input.fromNullable(queryStr);
            return this;
        }

        /**
         * The Input variants take a prebuilt wrapper, so a caller can pass Input.absent() to undo
         * an earlier setter; a null wrapper throws at once rather than at build().
         */
        public FetchGoodsAllQuery.Builder pageIndexInput(@NotNull Input<Integer> pageIndex) {
            this.pageIndex = Utils.checkNotNull(pageIndex, "pageIndex == null");
            return this;
        }

        public FetchGoodsAllQuery.Builder pageSizeInput(@NotNull Input<Integer> pageSize) {
            this.pageSize = Utils.checkNotNull(pageSize, "pageSize == null");
            return this;
        }

        public FetchGoodsAllQuery.Builder shopIdInput(@NotNull Input<String> shopId) {
            this.shopId = Utils.checkNotNull(shopId, "shopId == null");
            return this;
        }

        public FetchGoodsAllQuery.Builder queryStrInput(@NotNull Input<String> queryStr) {
            this.queryStr = Utils.checkNotNull(queryStr, "queryStr == null");
            return this;
        }

        /**
         * Nothing here requires any variable to be set; an empty builder produces a query whose
         * request carries no variables.
         */
        public FetchGoodsAllQuery build() {
            return new FetchGoodsAllQuery(pageIndex, pageSize, shopId, queryStr);
        }
    }

    /**
     * Holds the four inputs as given and, derived from them in the constructor, a map of only the
     * defined ones; both are fixed after construction.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps entries in insertion order pageIndex, pageSize, shopId, queryStr;
         * the field is transient, so it is left out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final Input<Integer> pageIndex;

        private final Input<Integer> pageSize;

        private final Input<String> shopId;

        private final Input<String> queryStr;

        Variables(Input<Integer> pageIndex, Input<Integer> pageSize, Input<String> shopId, Input<String> queryStr) {
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
            this.shopId = shopId;
            this.queryStr = queryStr;
            // Only defined inputs enter the map, and a defined input holding null is stored as a
            // null value. Example: pageIndex absent, pageSize 20, shopId "s1", queryStr absent
            // gives {pageSize=20, shopId=s1}.
            if (pageIndex.defined) {
                this.valueMap.put("pageIndex", pageIndex.value);
            }
            if (pageSize.defined) {
                this.valueMap.put("pageSize", pageSize.value);
            }
            if (shopId.defined) {
                this.valueMap.put("shopId", shopId.value);
            }
            if (queryStr.defined) {
                this.valueMap.put("queryStr", queryStr.value);
            }
        }

        public Input<Integer> pageIndex() {
            return pageIndex;
        }

        public Input<Integer> pageSize() {
            return pageSize;
        }

        public Input<String> shopId() {
            return shopId;
        }

        public Input<String> queryStr() {
            return queryStr;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view of the map; the backing map is never changed after the constructor,
            // so the view stays stable.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (Variables.this.pageIndex.defined) {
                        writer.writeInt("pageIndex", Variables.this.pageIndex.value);
                    }
                    if (Variables.this.pageSize.defined) {
                        writer.writeInt("pageSize", Variables.this.pageSize.value);
                    }
                    if (Variables.this.shopId.defined) {
                        // shopId goes through CustomType.ID because the query declares it as ID,
                        // not String.
                        writer.writeCustom("shopId", CustomType.ID, Variables.this.shopId.value != null ? Variables.this.shopId.value : null);
                    }
                    if (Variables.this.queryStr.defined) {
                        writer.writeString("queryStr", Variables.this.queryStr.value);
                    }
                }
            };
        }
    }

    /**
     * Common type for one entry of the products list; Product.Mapper returns an AsGood or an
     * AsNode, chosen by __typename.
     */
    public static interface Product {
        @NotNull
        String __typename();

        ResponseFieldMarshaller marshaller();

        /**
         * Chooses the concrete Product for one list item; it is called once per element by
         * Res.Mapper.
         */
        final class Mapper implements ResponseFieldMapper<Product> {
            /**
             * Both child mappers are created once per Product.Mapper and reused for every item in
             * the list.
             */
            final FetchGoodsAllQuery.AsGood.Mapper asGoodFieldMapper = new FetchGoodsAllQuery.AsGood.Mapper();

            final FetchGoodsAllQuery.AsNode.Mapper asNodeFieldMapper = new FetchGoodsAllQuery.AsNode.Mapper();

            @Override
            public FetchGoodsAllQuery.Product map(ResponseReader reader) {
                // readConditional checks the item's __typename against the type conditions, here
                // only Good, and runs the callback only on a match; otherwise it returns null. An
                // item with __typename Good becomes an AsGood with all seven fields read.
                FetchGoodsAllQuery.AsGood asGood = reader.readConditional(ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"Good"})), new ResponseReader.ConditionalTypeReader<FetchGoodsAllQuery.AsGood>() {
                    @Override
                    public FetchGoodsAllQuery.AsGood read(String conditionalType, ResponseReader reader) {
                        return asGoodFieldMapper.map(reader);
                    }
                });
                if (asGood != null) {
                    return asGood;
                }
                // Fallback for any other __typename: AsNode keeps only __typename, so any other
                // fields of that item are dropped.
                return asNodeFieldMapper.map(reader);
            }
        }
    }

    /**
     * Value object for the shop field: __typename and id are required, name and cover may be null.
     */
    public static class Shop {
        /**
         * The fourth argument to each descriptor is whether the field may be null, false here for
         * __typename and id. Mapper and marshaller both address these entries by index, so
         * reordering them means updating both.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.emptyList()),
                ResponseField.forString("cover", "cover", null, true, Collections.emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final String name;

        @Nullable
        final String cover;

        /**
         * Cached string, volatile so another thread sees a fully built value; two threads may
         * build it at once, but since the fields are final they produce equal strings.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Separate flag because 0 is a valid hash and cannot mark "not yet computed".
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Null __typename or id throws NullPointerException, so a Shop always has both; the
         * nullable fields are stored as given.
         */
        public Shop(@NotNull String __typename, @NotNull String id, @Nullable String name,
                    @Nullable String cover) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.name = name;
            this.cover = cover;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @Nullable
        public String name() {
            return this.name;
        }

        @Nullable
        public String cover() {
            return this.cover;
        }

        /**
         * Writes the fields back through a ResponseWriter in the same index order the Mapper reads
         * them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The cast is needed because writeCustom takes a CustomTypeField, the subtype
                    // that forCustomType creates.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], name);
                    writer.writeString($responseFields[3], cover);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Shop{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "cover=" + cover
                        + "}";
            }
            return $toString;
        }

        /**
         * Equality covers all four fields, with null-safe checks for name and cover; hashCode uses
         * the same fields, so equal objects hash alike.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Shop) {
                Shop that = (Shop) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && (this.name == null ? that.name == null : this.name.equals(that.name))
                        && (this.cover == null ? that.cover == null : this.cover.equals(that.cover));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Starting from 1, each field multiplies the hash by 1000003 and then XORs in its own
            // hash, with null counting as 0; int overflow just wraps. The result is computed once
            // and reused.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (cover == null) ? 0 : cover.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the four fields in array order; readCustomType returns Object, so the id cast
         * throws ClassCastException if the ID type does not map to a String.
         */
        public static final class Mapper implements ResponseFieldMapper<Shop> {
            @Override
            public Shop map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                final String cover = reader.readString($responseFields[3]);
                return new Shop(__typename, id, name, cover);
            }
        }
    }

    /**
     * Value object for the goods field, aliased res; products comes from edges and may be null.
     */
    public static class Res {
        /**
         * The first name is the response key and the second the schema field, so the reader looks
         * up products while the schema field is edges.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("products", "edges", null, true, Collections.emptyList())
        };

        @NotNull
        final String __typename;

        @Nullable
        final List<Product> products;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Res(@NotNull String __typename, @Nullable List<Product> products) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.products = products;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public List<Product> products() {
            return this.products;
        }

        /**
         * Writes __typename and then the list; each element writes itself through its own
         * marshaller, so an AsGood writes seven fields and an AsNode writes only __typename.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeList($responseFields[1], products, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw items list is cast to List<Product>, which holds as long as
                            // products only ever contains Product values.
                            for (Product $item : (List<Product>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Res{"
                        + "__typename=" + __typename + ", "
                        + "products=" + products
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Res) {
                Res that = (Res) o;
                return this.__typename.equals(that.__typename)
                        && (this.products == null ? that.products == null : this.products.equals(that.products));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as Shop with two fields; products contributes its List hashCode, which
            // depends on each element's cached hash.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (products == null) ? 0 : products.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Res> {
            /**
             * One Product mapper serves every element of the list.
             */
            final FetchGoodsAllQuery.Product.Mapper productFieldMapper = new FetchGoodsAllQuery.Product.Mapper();

            @Override
            public Res map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readList calls the ListReader once per element; each element is read as a nested
                // object and passed to Product.Mapper, which picks AsGood or AsNode.
                final List<Product> products = reader.readList($responseFields[1], new ResponseReader.ListReader<Product>() {
                    @Override
                    public Product read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Product>() {
                            @Override
                            public Product read(ResponseReader reader) {
                                return productFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new Res(__typename, products);
            }
        }
    }

    /**
     * Product for any item whose __typename is not Good; it holds only __typename, which is
     * required.
     */
    public static class AsNode implements FetchGoodsAllQuery.Product {
        /**
         * A single descriptor; marshaller and Mapper both use index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public AsNode(@NotNull String __typename) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        @Override
        @NotNull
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
                $toString = "AsNode{"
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
            if (o instanceof AsNode) {
                AsNode that = (AsNode) o;
                return this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With one field the hash is (1 * 1000003) XOR the __typename hash; for a typename
            // hash of 5 that gives 1000003 ^ 5 = 1000006.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsNode> {
            @Override
            public AsNode map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                return new AsNode(__typename);
            }
        }
    }

    /**
     * Product for items whose __typename is Good: id is required, and shopId, name, cover,
     * goodsSales (int) and goodSalePrice (double) may each be null.
     */
    public static class AsGood implements Product {
        /**
         * Seven descriptors whose index order, 0 to 6, is shared by the marshaller and Mapper; id
         * and shopId use the ID custom scalar, so both are read with readCustomType rather than
         * readString.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forCustomType("shopId", "shopId", null, true, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.emptyList()),
                ResponseField.forString("cover", "cover", null, true, Collections.emptyList()),
                ResponseField.forInt("goodsSales", "goodsSales", null, true, Collections.emptyList()),
                ResponseField.forDouble("goodSalePrice", "goodSalePrice", null, true, Collections.emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final String shopId;

        @Nullable
        final String name;

        @Nullable
        final String cover;

        @Nullable
        final Integer goodsSales;

        @Nullable
        final Double goodSalePrice;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Null __typename or id throws NullPointerException; the five nullable fields are stored
         * as given.
         */
        public AsGood(@NotNull String __typename, @NotNull String id, @Nullable String shopId,
                      @Nullable String name, @Nullable String cover, @Nullable Integer goodsSales,
                      @Nullable Double goodSalePrice) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.shopId = shopId;
            this.name = name;
            this.cover = cover;
            this.goodsSales = goodsSales;
            this.goodSalePrice = goodSalePrice;
        }

        @Override
        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @Nullable
        public String shopId() {
            return this.shopId;
        }

        @Nullable
        public String name() {
            return this.name;
        }

        @Nullable
        public String cover() {
            return this.cover;
        }

        @Nullable
        public Integer goodsSales() {
            return this.goodsSales;
        }

        @Nullable
        public Double goodSalePrice() {
            return this.goodSalePrice;
        }

        /**
         * Each write call must match the descriptor's type at that index: custom for indexes 1 and
         * 2, int for 5 and double for 6.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    // shopId is written even when null, since its descriptor marks it as nullable.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], shopId);
                    writer.writeString($responseFields[3], name);
                    writer.writeString($responseFields[4], cover);
                    writer.writeInt($responseFields[5], goodsSales);
                    writer.writeDouble($responseFields[6], goodSalePrice);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsGood{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "shopId=" + shopId + ", "
                        + "name=" + name + ", "
                        + "cover=" + cover + ", "
                        + "goodsSales=" + goodsSales + ", "
                        + "goodSalePrice=" + goodSalePrice
                        + "}";
            }
            return $toString;
        }

        /**
         * All seven fields take part; the five nullable ones use null-safe comparison, so two
         * items that both lack goodsSales still compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsGood) {
                AsGood that = (AsGood) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && (this.shopId == null ? that.shopId == null : this.shopId.equals(that.shopId))
                        && (this.name == null ? that.name == null : this.name.equals(that.name))
                        && (this.cover == null ? that.cover == null : this.cover.equals(that.cover))
                        && (this.goodsSales == null ? that.goodsSales == null : this.goodsSales.equals(that.goodsSales))
                        && (this.goodSalePrice == null ? that.goodSalePrice == null : this.goodSalePrice.equals(that.goodSalePrice));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Seven rounds of multiply-by-1000003 then XOR, one per field in descriptor order,
            // with null fields contributing 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (shopId == null) ? 0 : shopId.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (cover == null) ? 0 : cover.hashCode();
                h *= 1000003;
                h ^= (goodsSales == null) ? 0 : goodsSales.hashCode();
                h *= 1000003;
                h ^= (goodSalePrice == null) ? 0 : goodSalePrice.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsGood> {
            @Override
            public AsGood map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String shopId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
                final String name = reader.readString($responseFields[3]);
                final String cover = reader.readString($responseFields[4]);
                final Integer goodsSales = reader.readInt($responseFields[5]);
                final Double goodSalePrice = reader.readDouble($responseFields[6]);
                return new AsGood(__typename, id, shopId, name, cover, goodsSales, goodSalePrice);
            }
        }
    }

    /**
     * Top-level result of the operation: shop is required, while res may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * Arguments mirror QUERY_DOCUMENT: shop's query.id binds shopId, and goods binds offset to
         * pageIndex, limit to pageSize, shopId to shopId and tsQuery to queryStr, each as a map of
         * kind Variable and variableName. The numbers passed to UnmodifiableMapBuilder are initial
         * capacities; the last flag marks shop as required and res as nullable.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("shop", "shop", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("query", new UnmodifiableMapBuilder<String, Object>(1)
                                .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "shopId")
                                        .build())
                                .build())
                        .build(), false, Collections.emptyList()),
                ResponseField.forObject("res", "goods", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("query", new UnmodifiableMapBuilder<String, Object>(4)
                                .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "pageIndex")
                                        .build())
                                .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "pageSize")
                                        .build())
                                .put("shopId", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "shopId")
                                        .build())
                                .put("tsQuery", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "queryStr")
                                        .build())
                                .build())
                        .build(), true, Collections.emptyList())
        };

        @NotNull
        final FetchGoodsAllQuery.Shop shop;

        @Nullable
        final FetchGoodsAllQuery.Res res;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * A null shop throws NullPointerException, so a reply without a shop fails to map instead
         * of producing Data.
         */
        public Data(@NotNull FetchGoodsAllQuery.Shop shop, @Nullable FetchGoodsAllQuery.Res res) {
            this.shop = Utils.checkNotNull(shop, "shop == null");
            this.res = res;
        }

        @NotNull
        public FetchGoodsAllQuery.Shop shop() {
            return this.shop;
        }

        @Nullable
        public FetchGoodsAllQuery.Res res() {
            return this.res;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], shop.marshaller());
                    // res is nullable, so a null marshaller is passed instead of calling
                    // marshaller() on null.
                    writer.writeObject($responseFields[1], res != null ? res.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "shop=" + shop + ", "
                        + "res=" + res
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FetchGoodsAllQuery.Data) {
                FetchGoodsAllQuery.Data that = (FetchGoodsAllQuery.Data) o;
                return this.shop.equals(that.shop)
                        && (this.res == null ? that.res == null : this.res.equals(that.res));
            }
            return false;
        }

        /**
         * Combines shop's and res's cached hashes in the same multiply-then-XOR pattern, with a
         * null res counting as 0.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= shop.hashCode();
                h *= 1000003;
                h ^= (res == null) ? 0 : res.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Root mapper returned by responseFieldMapper(); it owns the Shop and Res mappers and uses
         * them for each response it maps.
         */
        public static final class Mapper implements ResponseFieldMapper<FetchGoodsAllQuery.Data> {
            final FetchGoodsAllQuery.Shop.Mapper shopFieldMapper = new FetchGoodsAllQuery.Shop.Mapper();

            final FetchGoodsAllQuery.Res.Mapper resFieldMapper = new FetchGoodsAllQuery.Res.Mapper();

            @Override
            public FetchGoodsAllQuery.Data map(ResponseReader reader) {
                final FetchGoodsAllQuery.Shop shop = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FetchGoodsAllQuery.Shop>() {
                    @Override
                    public FetchGoodsAllQuery.Shop read(ResponseReader reader) {
                        return shopFieldMapper.map(reader);
                    }
                });
                final FetchGoodsAllQuery.Res res = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<FetchGoodsAllQuery.Res>() {
                    @Override
                    public FetchGoodsAllQuery.Res read(ResponseReader reader) {
                        return resFieldMapper.map(reader);
                    }
                });
                return new FetchGoodsAllQuery.Data(shop, res);
            }
        }
    }
}
