/*
 * Goods queries cover paged listings with filters and sorting, an unpaged listing by shop and
 * keyword, detail lookup, and recommendations by route.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.FetchGoodsAllQuery;
import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.FetchRecommendsQuery;
import com.elvitra.housekeeper.RetrieveGoodsDetailInfoQuery;
import com.elvitra.housekeeper.type.SortType;

import io.reactivex.Observable;

import java.util.List;

public interface IGoodsModel {

    /**
     * Filters by shop, category and keyword, with separate sort orders for sales and price.
     */
    Observable<FetchGoodsAtQuery.Res> fetchGoodsAtQuery(int page, int size, String shopId, String categoryId,
                                                        String keyword, SortType salesSort, SortType priceSort);

    Observable<FetchGoodsAllQuery.Res> fetchGoodsAllQuery(String shopId, String keyword);

    /**
     * userId is sent along with the goods and shop ids.
     */
    Observable<RetrieveGoodsDetailInfoQuery.Data> goodsDetailQuery(String userId, String goodsId,String shopId);

    Observable<List<FetchRecommendsQuery.Recommend>> fetchRecommendsQuery(String route);
}
