/*
 * Callbacks for the home screen: opening a category by id, the banners or their failure, the hot
 * section, and the recommended shops or their error.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.FetchRecommendsQuery;
import com.elvitra.housekeeper.HomeBannerQuery;
import com.elvitra.housekeeper.HotQuery;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

public interface IHomeView extends BaseView {
    void openCategoryActivity(String categoryId);
    void initBanner(List<HomeBannerQuery.Banner> banners);
    void initBannerFailed(String message);
    void initHot(HotQuery.Hot hot);
    void setShops(List<FetchRecommendsQuery.Recommend> shops);
    void getShopsError(String message);
}
