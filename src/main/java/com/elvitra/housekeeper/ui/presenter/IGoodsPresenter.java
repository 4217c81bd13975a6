package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.type.SortType;

public interface IGoodsPresenter {
    /**
     * Takes the page before the page size, the same order as IShopDetailPresenter.
     */
    void fetchGoodsAtQuery(int page, int size, String shopId, String categoryId, String keyword, SortType salesSort, SortType priceSort);

    /**
     * Fetches all goods of a shop that match a keyword.
     */
    void fetchGoodsAllQuery(String shopId, String keyword);
}
