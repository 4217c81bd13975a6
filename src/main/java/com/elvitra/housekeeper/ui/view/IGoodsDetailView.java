/*
 * Callbacks for a goods detail screen. Because it extends ICouponView, the coupon list and collect
 * callbacks come along with the product, shop, comment and banner ones. Data loads and banner
 * loads report their errors through separate callbacks.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.GetShopBannerQuery;
import com.elvitra.housekeeper.RetrieveGoodsDetailInfoQuery;

import java.util.List;

public interface IGoodsDetailView extends ICouponView {
    void initProductView(RetrieveGoodsDetailInfoQuery.Product product);
    void initShopView(RetrieveGoodsDetailInfoQuery.Shop shop);
    void initCommentView(RetrieveGoodsDetailInfoQuery.Comments comments);
    void initBanners(List<GetShopBannerQuery.Banner> banners);
    void loadDataError(String cause);
    void loadBannerError(String message);

    void checkShopFavorite(boolean isFavorite);
}
