/*
 * Declares home screen calls: hot items by route, categories, banners, recommends, opening a
 * category by menu key and binding a device token.
 */
package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.type.HotRoute;

public interface IHomePresenter {

    void getHot(HotRoute route);

    void queryCategories();

    void getBanner();

    void openCategory(Integer menuKey);

    void fetchRecommendsQuery(String route);

    void bindDevicesToken(String userId,String deviceToken);
}
