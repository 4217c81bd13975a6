/*
 * Declares a user's address operations: list all, fetch the default, create, update and delete by
 * id. Each returns an Observable of the server's response type.
 */
package com.elvitra.housekeeper.model;

import com.apollographql.apollo.api.Input;
import com.elvitra.housekeeper.CreateAddressMutation;
import com.elvitra.housekeeper.DeleteAddressMutation;
import com.elvitra.housekeeper.FetchAddressQuery;
import com.elvitra.housekeeper.FetchDefaultAddressQuery;
import com.elvitra.housekeeper.UpdateAddressMutation;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IAddressModel {

    Observable<DeleteAddressMutation.DeleteAddress> deleteAddress(String id);

    Observable<List<FetchAddressQuery.Address>> getAddress(String userId);

    /**
     * Returns a single address, apart from the full list that getAddress gives.
     */
    Observable<FetchDefaultAddressQuery.Address> getDefaultAddress(String userId);

    /**
     * Every field except id is wrapped in Apollo Input, which tells an absent value apart from a
     * present one, so an update can carry only some fields.
     */
    Observable<UpdateAddressMutation.UpdateAddress> updateAddress(@NotNull String id, @NotNull Input<String> name,
                                                                  @NotNull Input<String> phone, @NotNull Input<String> province,
                                                                  @NotNull Input<String> city, @NotNull Input<String> district,
                                                                  @NotNull Input<String> detail, @NotNull Input<Boolean> isDefault);

    /**
     * Creation takes plain strings and a primitive boolean, so every field must be given, unlike
     * the partial update above.
     */
    Observable<CreateAddressMutation.CreateAddress> createAddress(@NotNull String userId, @NotNull String name, @NotNull String phone,
                                                                  @NotNull String province, @NotNull String city, @NotNull String district, @NotNull String detail, boolean isDefault);
}
