/*
 * Creates and lists history records over GraphQL, taking whole generated input types from the
 * caller instead of separate fields. Both methods send an operation through the shared Apollo
 * client, wrap it with Rx2Apollo, and use a flatMap. That flatMap emits the returned record or
 * list, or an ApiException holding the first server error or a fixed message. Requests run on the
 * io scheduler and results are delivered on the Android main thread. The class caches nothing
 * itself; the list query may use Apollo's cache only when the network fails.
 */
package com.elvitra.housekeeper.model.impl;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.CreateHistoryMutation;
import com.elvitra.housekeeper.HistorysListQuery;
import com.elvitra.housekeeper.model.IHistoryModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;
import com.elvitra.housekeeper.type.CreateHistoryInput;
import com.elvitra.housekeeper.type.HistorysQuery;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Desc：用户维修历史接口实现类
 */
public class HistroyModel implements IHistoryModel {

    /**
     * 创建历史记录
     * @param input 创建历史记录实体
     */
    @Override
    public Observable<CreateHistoryMutation.CreateHistory> createHistory(CreateHistoryInput input) {
        // The caller builds the whole CreateHistoryInput, so nothing here checks its fields before
        // the request is sent.
        CreateHistoryMutation mutation = CreateHistoryMutation.builder().input(input).build();
        // mutate() only prepares the call, and each subscription to the returned Observable sends
        // a new create request.
        ApolloCall<CreateHistoryMutation.Data> call = ApolloClientUtil.getInstance().apolloClient()
                .mutate(mutation);
        return Rx2Apollo.from(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<CreateHistoryMutation.Data>, CreateHistoryMutation.CreateHistory>() {
                    @Override
                    public ObservableSource<CreateHistoryMutation.CreateHistory> apply(Observable<Response<CreateHistoryMutation.Data>> upstream) {
                        // Emits the created record only when both data and its createHistory field
                        // are non-null; every other outcome ends in onError with an ApiException.
                        return upstream.flatMap(new Function<Response<CreateHistoryMutation.Data>, ObservableSource<CreateHistoryMutation.CreateHistory>>() {
                            @Override
                            public ObservableSource<CreateHistoryMutation.CreateHistory> apply(Response<CreateHistoryMutation.Data> dataResponse) throws Exception {
                                //根据返回的data判断是否成功，data不为空便访问成功，为空则失败，错误信息就在errors中
                                if (dataResponse.data() != null) {
                                    CreateHistoryMutation.CreateHistory data = dataResponse.data().createHistory();
                                    if (data != null){
                                        return Observable.just(data);
                                    } else {
                                        // A present data object with a null createHistory is
                                        // reported as the fixed data-error message, since RxJava 2
                                        // cannot emit null.
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                } else {
                                    //只取第一个错误信息
                                    if (dataResponse.errors().size() > 0){
                                        // Only the first GraphQL error's message is kept; later
                                        // errors are dropped.
                                        return Observable.error(new ApiException(dataResponse.errors().get(0).message()));
                                    } else {
                                        // Neither data nor errors came back, so the generic
                                        // message is used.
                                        return Observable.error(new ApiException("未知错误"));
                                    }
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
                    }
                });
    }

    /**
     * 查询历史记录
     * @param query 查询参数实体
     */
    @Override
    public Observable<HistorysListQuery.Historys> queryHistorys(HistorysQuery query) {
        // query1 avoids clashing with the parameter query, which here is the filter input object
        // rather than a GraphQL operation.
        HistorysListQuery query1 = HistorysListQuery.builder().input(query).build();
        // NETWORK_FIRST fetches fresh history from the server and uses Apollo's cache only when
        // the network request fails.
        ApolloCall<HistorysListQuery.Data> call = ApolloClientUtil.getInstance().apolloClient()
                .query(query1).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);
        return Rx2Apollo.from(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<HistorysListQuery.Data>, HistorysListQuery.Historys>() {
                    @Override
                    public ObservableSource<HistorysListQuery.Historys> apply(Observable<Response<HistorysListQuery.Data>> upstream) {
                        // Unlike the plain list queries, a null historys field is checked here and
                        // reported as the fixed data-error message instead of being emitted.
                        return upstream.flatMap(new Function<Response<HistorysListQuery.Data>, ObservableSource<HistorysListQuery.Historys>>() {
                            @Override
                            public ObservableSource<HistorysListQuery.Historys> apply(Response<HistorysListQuery.Data> dataResponse) throws Exception {
                                //根据返回的data判断是否成功，data不为空便访问成功，为空则失败，错误信息就在errors中
                                if (dataResponse.data() != null) {
                                    HistorysListQuery.Historys data = dataResponse.data().historys();
                                    if (data != null){
                                        return Observable.just(data);
                                    } else {
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                } else {
                                    //只取第一个错误信息
                                    if (dataResponse.errors().size() > 0){
                                        // With several errors, the subscriber sees only the first
                                        // one's message.
                                        return Observable.error(new ApiException(dataResponse.errors().get(0).message()));
                                    } else {
                                        // No data and no errors still fails, with the generic
                                        // message.
                                        return Observable.error(new ApiException("未知错误"));
                                    }
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
                    }
                });
    }
}
