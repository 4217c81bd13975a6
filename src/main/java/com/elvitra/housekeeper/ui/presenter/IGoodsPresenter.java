package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.type.SortType;

public interface IGoodsPresenter {
    /**
     * Takes pageSize before currentPage, which is the reverse of IShopDetailPresenter.
     */
    void fetchGoodsAtQuery(int pageSize, int currentPage, String shop_id, String goodsName, String category_id, SortType order_sale, SortType order_price);

    /**
     * Fetches all goods of a shop within one category.
     */
    void fetchGoodsAllQuery(String shopId, String categoryId);
}
