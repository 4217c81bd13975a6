/*
 * Declares calls to fetch a user's collected goods and collected shops.
 */
package com.elvitra.housekeeper.ui.presenter;

public interface IMyFavoritePresenter {

    void fetchCollectionsGood(String  userId);
    void fetchCollectionsShop(String  userId);
}
