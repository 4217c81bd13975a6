/*
 * Adds shop banners, categories, recommends by route and opening a category by menu key to the
 * goods queries.
 */
package com.elvitra.housekeeper.ui.presenter;

public interface IShopPresenter extends IGoodsPresenter {


    void getShopBanner();

    void openCategory(Integer menuKey);

    void queryCategories();

    void fetchRecommendsQuery(String route);
}
