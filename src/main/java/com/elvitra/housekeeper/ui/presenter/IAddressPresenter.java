package com.elvitra.housekeeper.ui.presenter;

import org.jetbrains.annotations.NotNull;

public interface IAddressPresenter {

    /**
     * Loads the default address for the given id.
     */
    void getDefaultAddress(String id);

    /**
     * Every text field is declared non-null; is_default marks the new address as the default.
     */
    void createAddress(@NotNull String user_id,
                       @NotNull String province,
                       @NotNull String city,
                       @NotNull String district,
                       @NotNull String address,
                       @NotNull String realname,
                       @NotNull String mobile,
                       boolean is_default);

    void getAddress(String id);

    /**
     * Same fields as createAddress, keyed by the address id instead of the user id.
     */
    void updateAddress(@NotNull String id,
                   @NotNull String province,
                   @NotNull String city,
                   @NotNull String district,
                   @NotNull String address,
                   @NotNull String realname,
                   @NotNull String mobile,
                   boolean default_state);

    void deleteAddress(String id);
}
