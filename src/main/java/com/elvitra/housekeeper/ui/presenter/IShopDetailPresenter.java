/*
 * Declares the calls a shop detail screen uses: shop info, images and banners by id, adding,
 * removing and checking a favorite, paged goods with sales and price sorting, and paged comments.
 * getComments takes currentPage before pagesize, the same order as fetchGoodsAtQuery.
 */
package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.type.SortType;

public interface IShopDetailPresenter {

    void getShopDetail(String id);

    void addFavorite(String userId, String typeId);

    void removeFavorite(String userId, String typeId);

    void checkFavorite(String userId, String typeId);

    void getShopImages(String id);

    /**
     * Takes the page before the page size, the same order as IGoodsPresenter.
     */
    void fetchGoodsAtQuery( int page,int size, String shopId,String categoryId, String keyword, SortType salesSort, SortType priceSort);

    void getComments(int currentPage, int pagesize, String shop_id);

    void getShopBanners(String id);
}
