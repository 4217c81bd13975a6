/*
 * Callbacks for an address list: the fetched addresses or a load error, plus notifications without
 * arguments after an add, delete or update.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.FetchAddressQuery;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

public interface IAddressView extends BaseView {
    void initAddressList(List<FetchAddressQuery.Address> addresses);
    void initAddressError(String message);
    void addAddressResult();
    void deleteAddressResult();
    void updateAddressResult();
}
