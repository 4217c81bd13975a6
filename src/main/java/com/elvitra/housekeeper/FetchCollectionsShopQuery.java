/*
 * Describes one GraphQL query to the Apollo client: the query text asking for a user's shop
 * collections, the single userId variable it sends, and the classes that turn the response into
 * immutable Java objects and back. A caller builds the query with a userId, either directly or
 * through Builder, and Apollo sends QUERY_DOCUMENT with the marshalled Variables. It then hands
 * the response reader to Data.Mapper, which reads the collections list. For each item,
 * Collection.Mapper chooses AsShop or AsCollection by __typename, and AsShop.Mapper reads each
 * shop's categories through Category.Mapper. Every response class caches its toString and hashCode
 * after the first call and reads and writes its fields through its shared $responseFields array.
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

/**
 * Data serves as both the raw and the wrapped result type, so wrapData passes the mapped object
 * through unchanged.
 */
public final class FetchCollectionsShopQuery implements Query<FetchCollectionsShopQuery.Data, FetchCollectionsShopQuery.Data, FetchCollectionsShopQuery.Variables> {
    /**
     * Fixed identifier that operationId hands to Apollo alongside the query text.
     */
    public static final String OPERATION_ID = "8efac095fb5c1bd8c1e64ce61ef6afa406693d3b36042fe7bbf1dfceb20da7c4";

    /**
     * Only userId is a variable here. The collection type shop, offset 1 and limit 999 are fixed
     * literals, and the argument map in Data.$responseFields repeats them, so changing them means
     * editing both places.
     */
    public static final String QUERY_DOCUMENT = "query fetchCollectionsShop($userId: ID!) {\n  collections(query: {userId: $userId, type: shop, offset: 1, limit: 999}) {\n    __typename\n    ... on Shop {\n      id\n      cover\n      name\n      categories {\n        __typename\n        name\n      }\n      address\n    }\n  }\n}";

    /**
     * The value returned here matches the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "fetchCollectionsShop";
        }
    };

    /**
     * Set once in the constructor and never replaced; variables() returns this same object on
     * every call.
     */
    private final Variables variables;

    /**
     * A null userId is rejected before the query exists, so every query object carries a userId.
     */
    public FetchCollectionsShopQuery(@NotNull String userId) {
        Utils.checkNotNull(userId, "userId == null");
        this.variables = new Variables(userId);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public Variables variables() {
        return this.variables;
    }

    /**
     * A new Data.Mapper is returned on each call; reading the top-level response through it
     * descends into collections, shops and categories.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public Data wrapData(Data data) {
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * userId starts out null and is checked only when build() runs, so a builder whose userId()
     * was never called, or was given null, fails at build rather than earlier.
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

        public FetchCollectionsShopQuery build() {
            // If userId is null, the check fails with the message "userId == null"; otherwise the
            // constructor runs the same check again.
            Utils.checkNotNull(this.userId, "userId == null");
            return new FetchCollectionsShopQuery(this.userId);
        }
    }

    /**
     * Represents one entry of a shop's categories list; __typename is required and name may be
     * null.
     */
    public static class Category {
        /**
         * The marshaller and Mapper share these descriptors by index: 0 is __typename and 1 is
         * name. The fourth argument marks whether the field may be missing or null.
         */
        static final ResponseField[] $responseFields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.emptyList())
        };

        @NotNull
        final String __typename;

        @Nullable
        final String name;

        /**
         * Because every field of Category is a final String, the cached text never goes stale once
         * it is built.
         */
        private transient volatile String $toString;

        /**
         * $hashCode is read only after $hashCodeMemoized is true. Threads racing on the first call
         * may each compute it, which does no harm because the result is always the same.
         */
        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * A null __typename fails the check, so a response item without a type name fails while
         * being mapped; name is stored as given.
         */
        public Category(@NotNull String __typename, @Nullable String name) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = name;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String name() {
            return this.name;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // The write order follows the descriptor indexes: __typename at 0, then name
                    // at 1.
                    writer.writeString(FetchCollectionsShopQuery.Category.$responseFields[0], FetchCollectionsShopQuery.Category.this.__typename);
                    writer.writeString(FetchCollectionsShopQuery.Category.$responseFields[1], FetchCollectionsShopQuery.Category.this.name);
                }
            };
        }

        /**
         * The text is built once; concurrent first calls may each build it, but they produce equal
         * strings.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Category{__typename=" + this.__typename + ", " + "name=" + this.name + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Category) {
                Category that = (Category)o;
                // name is compared null-safely, so two categories with the same __typename and
                // null names are equal.
                return (this.__typename.equals(that.__typename) && ((this.name == null) ? (that.name == null) : this.name.equals(that.name)));
            }
            return false;
        }

        /**
         * Fields are mixed in the same order equals compares them, using multiplier 1000003 and
         * int overflow wrap. For a __typename hash t and a null name, the result is ((1 * 1000003)
         * ^ t) * 1000003 ^ 0.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= ((this.name == null) ? 0 : this.name.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Category> {
            public FetchCollectionsShopQuery.Category map(ResponseReader reader) {
                // A null __typename from the reader passes through here and makes the constructor
                // below throw.
                String __typename = reader.readString(FetchCollectionsShopQuery.Category.$responseFields[0]);
                String name = reader.readString(FetchCollectionsShopQuery.Category.$responseFields[1]);
                return new FetchCollectionsShopQuery.Category(__typename, name);
            }
        }
    }

    /**
     * Represents a collection item whose __typename is Shop and carries the fields requested in
     * the "... on Shop" fragment; only __typename and id are required.
     */
    public static class AsShop implements Collection {
        /**
         * Indexes 0 to 5 are used by both the marshaller and Mapper. id goes through the ID custom
         * type, and categories holds objects read via Category.Mapper.
         */
        static final ResponseField[] $responseFields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("cover", "cover", null, true, Collections.emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.emptyList()),
                ResponseField.forList("categories", "categories", null, true, Collections.emptyList()),
                ResponseField.forString("address", "address", null, true, Collections.emptyList())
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
        final List<Category> categories;

        @Nullable
        final String address;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename and id are checked for null; the categories list is stored by reference
         * rather than copied here.
         */
        public AsShop(@NotNull String __typename, @NotNull String id, @Nullable String cover, @Nullable String name, @Nullable List<Category> categories, @Nullable String address) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.cover = cover;
            this.name = name;
            this.categories = categories;
            this.address = address;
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
        public String cover() {
            return this.cover;
        }

        @Nullable
        public String name() {
            return this.name;
        }

        @Nullable
        public List<Category> categories() {
            return this.categories;
        }

        @Nullable
        public String address() {
            return this.address;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FetchCollectionsShopQuery.AsShop.$responseFields[0], FetchCollectionsShopQuery.AsShop.this.__typename);
                    // The cast is needed because the array is typed as plain ResponseField, while
                    // writeCustom takes the custom type descriptor created at index 1.
                    writer.writeCustom((ResponseField.CustomTypeField)FetchCollectionsShopQuery.AsShop.$responseFields[1], FetchCollectionsShopQuery.AsShop.this.id);
                    writer.writeString(FetchCollectionsShopQuery.AsShop.$responseFields[2], FetchCollectionsShopQuery.AsShop.this.cover);
                    writer.writeString(FetchCollectionsShopQuery.AsShop.$responseFields[3], FetchCollectionsShopQuery.AsShop.this.name);
                    // Each Category is written as a nested object through its own marshaller.
                    writer.writeList(FetchCollectionsShopQuery.AsShop.$responseFields[4], FetchCollectionsShopQuery.AsShop.this.categories, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // The cast is unchecked, so the list must hold only Category objects
                            // or the loop throws ClassCastException.
                            for (FetchCollectionsShopQuery.Category $item : (List<FetchCollectionsShopQuery.Category>)list)
                                listItemWriter.writeObject($item.marshaller());
                        }
                    });
                    writer.writeString(FetchCollectionsShopQuery.AsShop.$responseFields[5], FetchCollectionsShopQuery.AsShop.this.address);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "AsShop{__typename=" + this.__typename + ", " + "id=" + this.id + ", " + "cover=" + this.cover + ", " + "name=" + this.name + ", " + "categories=" + this.categories + ", " + "address=" + this.address + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof AsShop) {
                AsShop that = (AsShop)o;
                // Nullable fields count as equal when both are null. categories uses List.equals,
                // so element order matters and each Category is compared with its own equals.
                return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && ((this.cover == null) ? (that.cover == null) : this.cover.equals(that.cover)) && ((this.name == null) ? (that.name == null) : this.name.equals(that.name)) && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories)) && ((this.address == null) ? (that.address == null) : this.address.equals(that.address)));
            }
            return false;
        }

        /**
         * Uses the same scheme as Category.hashCode over all six fields in equals order; each null
         * field contributes 0 after the multiply.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= ((this.cover == null) ? 0 : this.cover.hashCode());
                h *= 1000003;
                h ^= ((this.name == null) ? 0 : this.name.hashCode());
                h *= 1000003;
                h ^= ((this.categories == null) ? 0 : this.categories.hashCode());
                h *= 1000003;
                h ^= ((this.address == null) ? 0 : this.address.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsShop> {
            /**
             * One Category.Mapper is reused for every category of every shop this mapper reads.
             */
            final FetchCollectionsShopQuery.Category.Mapper categoryFieldMapper = new FetchCollectionsShopQuery.Category.Mapper();

            public FetchCollectionsShopQuery.AsShop map(ResponseReader reader) {
                String __typename = reader.readString(FetchCollectionsShopQuery.AsShop.$responseFields[0]);
                // The cast assumes the ID custom type yields a String; any other value type would
                // throw ClassCastException here.
                String id = (String)reader.readCustomType((ResponseField.CustomTypeField)FetchCollectionsShopQuery.AsShop.$responseFields[1]);
                String cover = reader.readString(FetchCollectionsShopQuery.AsShop.$responseFields[2]);
                String name = reader.readString(FetchCollectionsShopQuery.AsShop.$responseFields[3]);
                List<FetchCollectionsShopQuery.Category> categories = reader.readList(FetchCollectionsShopQuery.AsShop.$responseFields[4], new ResponseReader.ListReader<FetchCollectionsShopQuery.Category>() {
                    // Each element of categories is read as a nested object and built by the
                    // shared categoryFieldMapper.
                    public FetchCollectionsShopQuery.Category read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.<FetchCollectionsShopQuery.Category>readObject(new ResponseReader.ObjectReader<FetchCollectionsShopQuery.Category>() {
                            public FetchCollectionsShopQuery.Category read(ResponseReader reader) {
                                return FetchCollectionsShopQuery.AsShop.Mapper.this.categoryFieldMapper.map(reader);
                            }
                        });
                    }
                });
                String address = reader.readString(FetchCollectionsShopQuery.AsShop.$responseFields[5]);
                // The constructor throws if __typename or id came back null.
                return new FetchCollectionsShopQuery.AsShop(__typename, id, cover, name, categories, address);
            }
        }
    }

    /**
     * Serves as the fallback for any collection item whose __typename is not Shop; it keeps only
     * the type name because the query requests nothing else outside the Shop fragment.
     */
    public static class AsCollection implements Collection {
        static final ResponseField[] $responseFields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public AsCollection(@NotNull String __typename) {
            // As in the other response classes, a missing type name fails here while mapping.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FetchCollectionsShopQuery.AsCollection.$responseFields[0], FetchCollectionsShopQuery.AsCollection.this.__typename);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "AsCollection{__typename=" + this.__typename + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof AsCollection) {
                AsCollection that = (AsCollection)o;
                // Two fallback items are equal exactly when their type names match.
                return this.__typename.equals(that.__typename);
            }
            return false;
        }

        /**
         * With one field the result is (1 * 1000003) ^ __typename.hashCode().
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsCollection> {
            public FetchCollectionsShopQuery.AsCollection map(ResponseReader reader) {
                // Reads only __typename, even when the reader has other fields available.
                String __typename = reader.readString(FetchCollectionsShopQuery.AsCollection.$responseFields[0]);
                return new FetchCollectionsShopQuery.AsCollection(__typename);
            }
        }
    }

    /**
     * userId is kept both as a field and in valueMap under the key "userId", matching the $userId
     * variable in QUERY_DOCUMENT.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Insertion-ordered, filled only by the constructor, and transient, so Java serialization
         * skips it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

        @NotNull
        private final String userId;

        Variables(@NotNull String userId) {
            this.userId = userId;
            // This key must match the variable name in the query text for the value to bind to
            // $userId.
            this.valueMap.put("userId", userId);
        }

        @NotNull
        public String userId() {
            return this.userId;
        }

        /**
         * The returned view rejects changes but reads through to the same backing map.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // userId is sent with the ID custom type, matching the declared type "$userId:
                    // ID!" in QUERY_DOCUMENT.
                    writer.writeCustom("userId", CustomType.ID, FetchCollectionsShopQuery.Variables.this.userId);
                }
            };
        }
    }

    /**
     * Forms the root of the response; the collections list itself may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * The single descriptor's argument map mirrors the query arguments. userId is a reference
         * to the variable named userId rather than a literal, type is shop, and offset and limit
         * are held as the strings "1.0" and "999.0".
         */
        static final ResponseField[] $responseFields = new ResponseField[] {
                ResponseField.forList("collections", "collections", (new UnmodifiableMapBuilder(1))
                        .put("query", (new UnmodifiableMapBuilder(4))
                        .put("userId", (new UnmodifiableMapBuilder<Object, Object>(2))
                                .put("kind", "Variable")
                                .put("variableName", "userId")
                                .build())
                        .put("type", "shop")
                        .put("offset", "1.0")
                        .put("limit", "999.0")
                        .build())
                        .build(), true, Collections.emptyList())
        };

        @Nullable
        final List<Collection> collections;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable List<Collection> collections) {
            // Null is accepted and kept, so callers must check collections() before iterating.
            this.collections = collections;
        }

        @Nullable
        public List<Collection> collections() {
            return this.collections;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Each item writes itself with its own marshaller, so an AsShop writes all six
                    // fields and an AsCollection only __typename.
                    writer.writeList(FetchCollectionsShopQuery.Data.$responseFields[0], FetchCollectionsShopQuery.Data.this.collections, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (FetchCollectionsShopQuery.Collection $item : (List<FetchCollectionsShopQuery.Collection>)list)
                                listItemWriter.writeObject($item.marshaller());
                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Data{collections=" + this.collections + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Data) {
                Data that = (Data)o;
                // The comparison is null-safe, and List.equals compares items in order. An AsShop
                // never equals an AsCollection, because each class's equals checks for its own
                // type.
                return (this.collections == null) ? (that.collections == null) : this.collections.equals(that.collections);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Example: null collections gives (1 * 1000003) ^ 0 = 1000003.
                h ^= ((this.collections == null) ? 0 : this.collections.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One Collection.Mapper is reused for every item of the list.
             */
            final FetchCollectionsShopQuery.Collection.Mapper collectionFieldMapper = new FetchCollectionsShopQuery.Collection.Mapper();

            public FetchCollectionsShopQuery.Data map(ResponseReader reader) {
                List<FetchCollectionsShopQuery.Collection> collections = reader.readList(FetchCollectionsShopQuery.Data.$responseFields[0], new ResponseReader.ListReader<FetchCollectionsShopQuery.Collection>() {
                    public FetchCollectionsShopQuery.Collection read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.<FetchCollectionsShopQuery.Collection>readObject(new ResponseReader.ObjectReader<FetchCollectionsShopQuery.Collection>() {
                            public FetchCollectionsShopQuery.Collection read(ResponseReader reader) {
                                // Each list item is read as an object and passed to
                                // collectionFieldMapper, which picks its concrete class.
                                return FetchCollectionsShopQuery.Data.Mapper.this.collectionFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new FetchCollectionsShopQuery.Data(collections);
            }
        }
    }

    /**
     * This is the common type of collections items, implemented by AsShop and AsCollection; both
     * expose __typename and a marshaller.
     */
    public interface Collection {
        @NotNull
        String __typename();

        ResponseFieldMarshaller marshaller();

        final class Mapper implements ResponseFieldMapper<Collection> {
            final FetchCollectionsShopQuery.AsShop.Mapper asShopFieldMapper = new FetchCollectionsShopQuery.AsShop.Mapper();

            final FetchCollectionsShopQuery.AsCollection.Mapper asCollectionFieldMapper = new FetchCollectionsShopQuery.AsCollection.Mapper();

            public FetchCollectionsShopQuery.Collection map(ResponseReader reader) {
                // The inline fragment condition lists only "Shop". When the item's __typename
                // matches, the full AsShop is read; otherwise the result checked below is null.
                FetchCollectionsShopQuery.AsShop asShop = reader.<FetchCollectionsShopQuery.AsShop>readConditional(ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[] { "Shop" })), new ResponseReader.ConditionalTypeReader<FetchCollectionsShopQuery.AsShop>() {
                    public FetchCollectionsShopQuery.AsShop read(String conditionalType, ResponseReader reader) {
                        return FetchCollectionsShopQuery.Collection.Mapper.this.asShopFieldMapper.map(reader);
                    }
                });
                // The Shop check has to come first. An item typed "Shop" becomes an AsShop, while
                // an item with any other type name falls through to AsCollection, which holds only
                // __typename.
                if (asShop != null)
                    return asShop;
                return this.asCollectionFieldMapper.map(reader);
            }
        }
    }
}
