/*
 * Lists news in pages of a given size and fetches one item's detail by id.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.FetchNewsQuery;
import com.elvitra.housekeeper.GetNewsDetailQuery;

import io.reactivex.Observable;

public interface IInformationModel {

    Observable<FetchNewsQuery.Res> fetchNews(int page, int size);

    Observable<GetNewsDetailQuery.NewsDetail> getNewsDetail(String id);
}
