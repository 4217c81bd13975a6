/*
 * Callbacks for a shop search: the matching shops from FetchShopsAtQuery, or an error message.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.FetchShopsAtQuery;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

public interface IShopSearchView extends BaseView {
    void setShops(List<FetchShopsAtQuery.List> shops);
    void getShopsError(String message);
}
