/*
 * Declares goods detail calls: banners by type id, detail by user, goods and shop, and adding,
 * removing or checking a favorite.
 */
package com.elvitra.housekeeper.ui.presenter;

public interface IGoodsDetailPresenter {

    void getBanners(String typeId);

    void queryGoodsDetail(String userId, String goodsId, String shopId);

    void addFavorite(String userId, String goodsId);

    void removeFavorite(String userId, String goodsId);

    void checkFavorite(String userId, String goodsId);
}
