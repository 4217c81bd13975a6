/*
 * Describes one GraphQL mutation for the Apollo Java runtime that sends a single required ID
 * variable and reads back one nullable object of seven scalar fields. A caller creates it through
 * the constructor or the Builder, and both reject a null id. Variables exposes that id two ways:
 * as a read-only map, and through a marshaller that writes it as the ID custom type. When a
 * response arrives, Data.Mapper reads the top-level field and hands its contents to
 * CancelWithdrawBank.Mapper, which reads fields in the same order as its $responseFields table.
 * Both value classes cache toString and hashCode lazily, and their marshallers write the same
 * fields back out in the order they were read.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Uses Data as both the raw and the wrapped result type, so wrapData has nothing to convert and
 * returns its argument.
 */
public final class CancelWithdrawBankMutation implements Mutation<CancelWithdrawBankMutation.Data, CancelWithdrawBankMutation.Data, CancelWithdrawBankMutation.Variables> {
  /**
   * Opaque identifier returned unchanged by operationId(); nothing here computes or checks it
   * against QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "f3381f5362062ec6ad2e76fc3054d703dc1c1d0be94050ec00d144f68cc09550";

  /**
   * The selection set must match CancelWithdrawBank.$responseFields, because the mapper reads
   * exactly these seven fields by name. $id is declared ID!, so Variables must always carry a
   * value for it.
   */
  public static final String QUERY_DOCUMENT = "mutation cancelWithdrawBank($id: ID!) {\n"
      + "  cancelWithdrawBank(id: $id) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    userId\n"
      + "    cnname\n"
      + "    alipayAccount\n"
      + "    updatedAt\n"
      + "    createdAt\n"
      + "  }\n"
      + "}";

  /**
   * Its name() string is the same operation name that QUERY_DOCUMENT declares.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "cancelWithdrawBank";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final CancelWithdrawBankMutation.Variables variables;

  /**
   * A null id fails here with the message "id == null", before any Variables object exists.
   */
  public CancelWithdrawBankMutation(@NotNull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new CancelWithdrawBankMutation.Variables(id);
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
  public CancelWithdrawBankMutation.Data wrapData(CancelWithdrawBankMutation.Data data) {
    return data;
  }

  @Override
  public CancelWithdrawBankMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CancelWithdrawBankMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; the mapper holds only its nested field mapper and keeps
    // no per-response state.
    return new CancelWithdrawBankMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient because it duplicates the id field. The LinkedHashMap keeps insertion order, and
     * its only key is "id".
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String id;

    /**
     * Package-private, so the only way in is through the outer constructor, which has already
     * checked id for null.
     */
    Variables(@NotNull String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    @NotNull
    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the same map, so callers can read the variables but cannot add
      // or change entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom type to match the $id: ID! declaration; the adapter
          // registered for that type decides the wire form.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  public static final class Builder {
    @NotNull
    private String id;

    Builder() {
    }

    /**
     * Returns this so calls can be chained; calling it again overwrites the earlier id.
     */
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public CancelWithdrawBankMutation build() {
      // Fails with "id == null" when id() was never called or was given null.
      Utils.checkNotNull(id, "id == null");
      return new CancelWithdrawBankMutation(id);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry describes the top-level field. Its argument map says that the argument "id"
     * is taken from the variable named "id". The true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("cancelWithdrawBank", "cancelWithdrawBank", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the field.
     */
    @Nullable
    final CancelWithdrawBankMutation.CancelWithdrawBank cancelWithdrawBank;

    /**
     * Cached string built on the first toString call. volatile lets other threads see the cached
     * value; a race only means the same string is built twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CancelWithdrawBankMutation.CancelWithdrawBank cancelWithdrawBank) {
      this.cancelWithdrawBank = cancelWithdrawBank;
    }

    @Nullable
    public CancelWithdrawBankMutation.CancelWithdrawBank cancelWithdrawBank() {
      return this.cancelWithdrawBank;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null instead of calling a nested marshaller.
          writer.writeObject($responseFields[0], cancelWithdrawBank != null ? cancelWithdrawBank.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "cancelWithdrawBank=" + cancelWithdrawBank
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CancelWithdrawBankMutation.Data) {
        CancelWithdrawBankMutation.Data that = (CancelWithdrawBankMutation.Data) o;
        // Two Data objects are equal when both fields are null or when the nested objects are
        // equal.
        return ((this.cancelWithdrawBank == null) ? (that.cancelWithdrawBank == null) : this.cancelWithdrawBank.equals(that.cancelWithdrawBank));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is separate from the stored value because a computed hash of 0 is valid. Example:
      // with a null field, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (cancelWithdrawBank == null) ? 0 : cancelWithdrawBank.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CancelWithdrawBankMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every object that mapper reads.
       */
      final CancelWithdrawBankMutation.CancelWithdrawBank.Mapper cancelWithdrawBankFieldMapper = new CancelWithdrawBankMutation.CancelWithdrawBank.Mapper();

      @Override
      public CancelWithdrawBankMutation.Data map(ResponseReader reader) {
        // The nested reader reads only the inner object's fields. The result may be null, since
        // the field is nullable.
        final CancelWithdrawBankMutation.CancelWithdrawBank cancelWithdrawBank = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CancelWithdrawBankMutation.CancelWithdrawBank>() {
          @Override
          public CancelWithdrawBankMutation.CancelWithdrawBank read(ResponseReader reader) {
            return cancelWithdrawBankFieldMapper.map(reader);
          }
        });
        return new CancelWithdrawBankMutation.Data(cancelWithdrawBank);
      }
    }
  }

  public static class CancelWithdrawBank {
    /**
     * The marshaller and the mapper both index this array by position 0 to 6, so inserting or
     * reordering a field shifts every index. Only __typename is non-nullable (false). id and
     * userId are read as the ID custom type; the rest, timestamps included, are read as plain
     * strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("userId", "userId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cnname", "cnname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alipayAccount", "alipayAccount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("updatedAt", "updatedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String id;

    @Nullable
    final String userId;

    @Nullable
    final String cnname;

    @Nullable
    final String alipayAccount;

    @Nullable
    final String updatedAt;

    @Nullable
    final String createdAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CancelWithdrawBank(@NotNull String __typename, @Nullable String id, @Nullable String userId,
        @Nullable String cnname, @Nullable String alipayAccount, @Nullable String updatedAt,
        @Nullable String createdAt) {
      // Only __typename is checked, so a response missing it fails here; every other field may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.userId = userId;
      this.cnname = cnname;
      this.alipayAccount = alipayAccount;
      this.updatedAt = updatedAt;
      this.createdAt = createdAt;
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
    public String userId() {
      return this.userId;
    }

    @Nullable
    public String cnname() {
      return this.cnname;
    }

    @Nullable
    public String alipayAccount() {
      return this.alipayAccount;
    }

    @Nullable
    public String updatedAt() {
      return this.updatedAt;
    }

    @Nullable
    public String createdAt() {
      return this.createdAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The casts hold because entries 1 and 2 were built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], userId);
          writer.writeString($responseFields[3], cnname);
          writer.writeString($responseFields[4], alipayAccount);
          writer.writeString($responseFields[5], updatedAt);
          writer.writeString($responseFields[6], createdAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CancelWithdrawBank{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "userId=" + userId + ", "
          + "cnname=" + cnname + ", "
          + "alipayAccount=" + alipayAccount + ", "
          + "updatedAt=" + updatedAt + ", "
          + "createdAt=" + createdAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CancelWithdrawBankMutation.CancelWithdrawBank) {
        CancelWithdrawBankMutation.CancelWithdrawBank that = (CancelWithdrawBankMutation.CancelWithdrawBank) o;
        // __typename can be compared directly because the constructor guarantees it is not null.
        // Every other field uses a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.cnname == null) ? (that.cnname == null) : this.cnname.equals(that.cnname))
         && ((this.alipayAccount == null) ? (that.alipayAccount == null) : this.alipayAccount.equals(that.alipayAccount))
         && ((this.updatedAt == null) ? (that.updatedAt == null) : this.updatedAt.equals(that.updatedAt))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For each of the seven fields in table order, h is multiplied by 1000003 and then XORed
        // with the field's hash. A null field XORs 0, but the multiply still runs, so a value's
        // position affects the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (cnname == null) ? 0 : cnname.hashCode();
        h *= 1000003;
        h ^= (alipayAccount == null) ? 0 : alipayAccount.hashCode();
        h *= 1000003;
        h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CancelWithdrawBankMutation.CancelWithdrawBank> {
      @Override
      public CancelWithdrawBankMutation.CancelWithdrawBank map(ResponseReader reader) {
        // Reads in the same order as the table, and each read matches the field's kind:
        // readCustomType for the two ID entries, readString for the others.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String userId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String cnname = reader.readString($responseFields[3]);
        final String alipayAccount = reader.readString($responseFields[4]);
        final String updatedAt = reader.readString($responseFields[5]);
        final String createdAt = reader.readString($responseFields[6]);
        // A null __typename from the reader makes this constructor throw instead of returning a
        // partial object.
        return new CancelWithdrawBankMutation.CancelWithdrawBank(__typename, id, userId, cnname, alipayAccount, updatedAt, createdAt);
      }
    }
  }
}
