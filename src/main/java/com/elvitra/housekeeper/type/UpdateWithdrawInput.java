/*
 * Carries the arguments for updating a withdrawal (its id, new status and an optional rejection
 * description) and writes them through the Apollo marshaller. id and status are required, which
 * Builder.build() enforces. rejectDesc is wrapped in an Input so it can be left out of the request
 * or sent as null. Instances never change, and their hash is cached after the first hashCode call.
 */
package com.elvitra.housekeeper.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateWithdrawInput implements InputType {
  private final @NotNull String id;

  private final @NotNull WithdrawStatus status;

  private final @NotNull Input<String> rejectDesc;

  private volatile transient boolean $hashCodeMemoized;

  private volatile transient int $hashCode;

  UpdateWithdrawInput(@NotNull String id, @NotNull WithdrawStatus status,
      @NotNull Input<String> rejectDesc) {
    this.id = id;
    this.status = status;
    this.rejectDesc = rejectDesc;
  }

  public @NotNull String id() {
    return this.id;
  }

  public @NotNull WithdrawStatus status() {
    return this.status;
  }

  public @Nullable String rejectDesc() {
    return this.rejectDesc.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // id and status are written unconditionally; status goes out as its raw string, so
        // $UNKNOWN would be sent as the text "$UNKNOWN".
        writer.writeCustom("id", CustomType.ID, id);
        writer.writeString("status", status.rawValue());
        // rejectDesc is written only when set; calling rejectDesc(null) on the builder still marks
        // it defined and sends an explicit null.
        if (rejectDesc.defined) {
          writer.writeString("rejectDesc", rejectDesc.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-xor scheme over id, status and rejectDesc in that order;
    // threads that race here compute and store the same value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= rejectDesc.hashCode();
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
    if (o instanceof UpdateWithdrawInput) {
      UpdateWithdrawInput that = (UpdateWithdrawInput) o;
      return this.id.equals(that.id)
           && this.status.equals(that.status)
           && this.rejectDesc.equals(that.rejectDesc);
    }
    return false;
  }

  public static final class Builder {
    /**
     * id and status start null and their setters do not check; build() throws if either is still
     * null when it runs.
     */
    private @NotNull String id;

    private @NotNull WithdrawStatus status;

    private @NotNull Input<String> rejectDesc = Input.absent();

    Builder() {
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder status(@NotNull WithdrawStatus status) {
      this.status = status;
      return this;
    }

    public Builder rejectDesc(@Nullable String rejectDesc) {
      this.rejectDesc = Input.fromNullable(rejectDesc);
      return this;
    }

    /**
     * Takes an Input directly, so Input.absent() drops a rejectDesc set earlier; a null Input is
     * rejected at once.
     */
    public Builder rejectDescInput(@NotNull Input<String> rejectDesc) {
      this.rejectDesc = Utils.checkNotNull(rejectDesc, "rejectDesc == null");
      return this;
    }

    public UpdateWithdrawInput build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(status, "status == null");
      return new UpdateWithdrawInput(id, status, rejectDesc);
    }
  }
}
