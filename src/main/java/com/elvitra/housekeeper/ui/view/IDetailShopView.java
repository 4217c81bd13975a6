/*
 * Callbacks for a shop detail screen that loads its parts independently. Shop info, favorite
 * state, images, banners, comments and products each have their own callback. Info, images and
 * banners also have their own error callbacks, so each of those failures is reported separately,
 * while comments and products have no error callback.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.GetShopBannerQuery;
import com.elvitra.housekeeper.GetShopImagesQuery;
import com.elvitra.housekeeper.GetShopInfoQuery;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

public interface IDetailShopView extends BaseView {
    void initShop(GetShopInfoQuery.Data shopInfo);
    void loadShopError(String message);
    void checkShopFavorite(boolean isFavorite);
    void initShopImages(List<GetShopImagesQuery.Image> shopImages);
    void loadShopImagesError(String message);
    void initShopBanners(List<GetShopBannerQuery.Banner> banners);
    void loadShopBannerError(String message);
    void initComment(List<FetchCommentsQuery.List> commentsList);
    void initGoodsAt(List<FetchGoodsAtQuery.Product> products);
}
