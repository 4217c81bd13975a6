package com.elvitra.housekeeper.ui.presenter;

public interface IGoodsDetailPresenter {

    void getBanners(String id);

    /**
     * Loads one goods item in the context of a shop and account.
     */
    void queryGoodsDetail(String goods_id, String shop_id, String account);

    /**
     * The favorite methods all take the same two ids in the same order.
     */
    void addFavorite(String id, String id1);

    void removeFavorite(String id, String id1);

    void checkFavorite(String id, String id1);
}
