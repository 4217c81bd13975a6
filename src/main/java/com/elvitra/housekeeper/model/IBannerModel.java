/*
 * Supplies the list of home banners chosen by a position string.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.HomeBannerQuery;

import io.reactivex.Observable;

import java.util.List;

public interface IBannerModel {

    Observable<List<HomeBannerQuery.Banner>> getBanner(String position);

}
