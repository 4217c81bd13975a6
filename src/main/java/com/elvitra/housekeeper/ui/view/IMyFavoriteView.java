/*
 * Callbacks for a favorites screen. It shows favorited shops and favorited goods as two lists from
 * separate queries, with one shared error callback.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.FetchCollectionsGoodQuery;
import com.elvitra.housekeeper.FetchCollectionsShopQuery;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

public interface IMyFavoriteView extends BaseView {
    void initShopList(List<FetchCollectionsShopQuery.Collection> cs);
    void initGoodList(List<FetchCollectionsGoodQuery.Collection> cs);
    void errorLoad(String msg);
}
