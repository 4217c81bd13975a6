/*
 * Fetches an upload token with no arguments and returns the query's Data.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.GetOssTokenQuery;

import io.reactivex.Observable;

public interface IOSSTokenModel {

    Observable<GetOssTokenQuery.Data> getOssToken();
}
