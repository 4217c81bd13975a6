package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.type.SortType;

public interface IShopDetailPresenter {

    void getShopDetail(String id);

    void addFavorite(String userId, String typeId);

    void removeFavorite(String userId, String typeId);

    void checkFavorite(String userId, String typeId);

    void getShopImages(String id);

    /**
     * Takes currentPage before pagesize, which is the reverse of IGoodsPresenter.
     */
    void fetchGoodsAtQuery( int currentPage,int pagesize, String id,String keyword, String category_id, SortType order_sale, SortType order_price);

    /**
     * Loads one page of a shop's comments.
     */
    void getComments(int currentPage, int pagesize, String shop_id);

    void getShopBanners(String id);
}
