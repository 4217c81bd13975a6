/*
 * Callbacks for a goods list: the whole FetchGoodsAtQuery result object, or a load error message.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.base.BaseView;

public interface IGoodListView extends BaseView {
    void initGoodsAt(FetchGoodsAtQuery.Res result);
    void loadError(String message);
}
