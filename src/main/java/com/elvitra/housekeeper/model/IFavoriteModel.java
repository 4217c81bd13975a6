/*
 * Favorites pair a user id with a target id, and the same pair checks, adds and removes one. Goods
 * and shops are listed separately for each user.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.AddFavoriteMutation;
import com.elvitra.housekeeper.CheckIsFavoriteQuery;
import com.elvitra.housekeeper.FetchCollectionsGoodQuery;
import com.elvitra.housekeeper.FetchCollectionsShopQuery;
import com.elvitra.housekeeper.RemoveFavoriteMutation;

import io.reactivex.Observable;

import java.util.List;

public interface IFavoriteModel {

    /**
     * Returns the query's whole Data object rather than a single field.
     */
    Observable<CheckIsFavoriteQuery.Data> checkIsFavorite(String userId, String targetId);

    Observable<List<FetchCollectionsGoodQuery.Collection>> fetchCollectionsGood(String userId);

    Observable<List<FetchCollectionsShopQuery.Collection>> fetchCollectionsShop(String userId);

    Observable<RemoveFavoriteMutation.DeleteCollection> removeFavorite(String userId, String targetId);

    Observable<AddFavoriteMutation.CreateCollection> addFavorite(String userId, String targetId);
}
