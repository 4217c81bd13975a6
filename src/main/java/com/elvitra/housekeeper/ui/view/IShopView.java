/*
 * Callbacks for a shop page built from several sources. They cover category navigation, the normal
 * and big banners (both typed as HomeBannerQuery banners), today's recommendations, and both the
 * all-goods and goods-at results. Only the banner load has an error callback.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.FetchGoodsAllQuery;
import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.FetchRecommendsQuery;
import com.elvitra.housekeeper.HomeBannerQuery;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

public interface IShopView extends BaseView {
    void openCategoryActivity(String categoryId);
    void initBanner(List<HomeBannerQuery.Banner> banners);
    void initBannerFailed(String message);
    void initToday(List<FetchRecommendsQuery.Recommend> recommends);
    void initBig(List<HomeBannerQuery.Banner> banners);
    void initGoodsAll(FetchGoodsAllQuery.Res result);
    void initGoodsAt(FetchGoodsAtQuery.Res result);

}
