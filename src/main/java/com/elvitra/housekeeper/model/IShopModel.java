/*
 * Shop lookups: paged search with a filter object, shop id by user, full info by id, filtered
 * search, and per-shop banners, images and phones.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.FetchShopsAtQuery;
import com.elvitra.housekeeper.FetchShopsFilterQuery;
import com.elvitra.housekeeper.GetShopBannerQuery;
import com.elvitra.housekeeper.GetShopImagesQuery;
import com.elvitra.housekeeper.GetShopInfoQuery;
import com.elvitra.housekeeper.GetShopPhonesQuery;
import com.elvitra.housekeeper.type.ShopQueryFilter;

import io.reactivex.Observable;

import java.util.List;

public interface IShopModel {

    /**
     * isLocal and shopQueryFilter are passed along with the search text q and the page values.
     */
    Observable<FetchShopsAtQuery.Shops> fetchShopsAtQuery(int page, int size, String q,
                                                          String category, boolean isLocal, ShopQueryFilter shopQueryFilter);

    /**
     * Returns a user's shop id as a plain String, the kind of id the per-shop calls below take.
     */
    Observable<String> shopQueryShopId(String userId);

    Observable<GetShopInfoQuery.Data> shopQuery(String id);

    Observable<FetchShopsFilterQuery.Shops> fetchShopsFilterQuery(String categoryId, String queryStr);

    Observable<List<GetShopBannerQuery.Banner>> shopQueryShopBanner(String shopId);

    Observable<List<GetShopImagesQuery.Image>> shopQueryShopImage(String shopId);

    Observable<List<GetShopPhonesQuery.Phone>> getShopPhones(String shopId);
}
