/*
 * Fetches an OSS token through a GraphQL query with no variables and emits it as an Observable.
 * The whole Data object is emitted only when its ossToken field is present. Otherwise the
 * Observable fails with an ApiException carrying a data-error, server or unknown-error message.
 */
package com.elvitra.housekeeper.model.impl;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.GetOssTokenQuery;
import com.elvitra.housekeeper.model.IOSSTokenModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * OSS token 网络请求处理类
 */
public class OSSTokenModel implements IOSSTokenModel {
    /**
     * 获取OSS token
     */
    @Override
    public Observable<GetOssTokenQuery.Data> getOssToken() {
        GetOssTokenQuery query = GetOssTokenQuery.builder().build();

        // The request starts on io with NETWORK_FIRST, and the flatMap runs on the main thread.
        // The chain ends after compose, so disposal is not moved to io.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<GetOssTokenQuery.Data>, ObservableSource<GetOssTokenQuery.Data>>) response -> {
                    if (response.data() != null) {
                        GetOssTokenQuery.Data data = response.data();
                        // Only ossToken is checked, but the whole Data object is emitted, so
                        // callers read the token through ossToken().
                        if (data.ossToken() != null) {
                            return Observable.just(response.data());
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }));
    }
}
