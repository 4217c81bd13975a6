package com.elvitra.housekeeper.ui.presenter;

import org.jetbrains.annotations.NotNull;

public interface IAddressPresenter {

    /**
     * Loads the default address for the given userId.
     */
    void getDefaultAddress(String userId);

    /**
     * Every text field is declared non-null; defaultStatus marks the new address as the default.
     */
    void createAddress(@NotNull String userId,
                       @NotNull String name,
                       @NotNull String phone,
                       @NotNull String province,
                       @NotNull String city,
                       @NotNull String area,
                       @NotNull String address,
                       boolean defaultStatus);

    void getAddress(String userId);

    /**
     * Same fields as createAddress, keyed by the address id instead of the user id.
     */
    void updateAddress(@NotNull String addressId,
                   @NotNull String name,
                   @NotNull String phone,
                   @NotNull String province,
                   @NotNull String city,
                   @NotNull String area,
                   @NotNull String address,
                   boolean defaultStatus);

    void deleteAddress(String id);
}
