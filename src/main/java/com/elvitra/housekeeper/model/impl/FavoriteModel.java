/*
 * Implements the favorite operations of IFavoriteModel over GraphQL: checking whether an item is a
 * favorite, adding and removing one, and fetching two kinds of favorite lists. Every method builds
 * a generated operation, sends it through the shared Apollo client, and composes a flatMap. That
 * flatMap emits the useful payload or fails with an ApiException carrying the first server error
 * or a fixed message. Queries use NETWORK_FIRST, while mutations use the client's default
 * behaviour. All results are delivered on the Android main thread, and no state is kept between
 * calls.
 */
package com.elvitra.housekeeper.model.impl;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.AddFavoriteMutation;
import com.elvitra.housekeeper.CheckIsFavoriteQuery;
import com.elvitra.housekeeper.FetchCollectionsGoodQuery;
import com.elvitra.housekeeper.FetchCollectionsShopQuery;
import com.elvitra.housekeeper.RemoveFavoriteMutation;
import com.elvitra.housekeeper.model.IFavoriteModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Desc：收藏接口实现类
 */
public class FavoriteModel implements IFavoriteModel {


    /**
     * 判断收藏
     * @param userId 用户id
     * @param typeId 商家id或美容美发id
     */
    @Override
    public Observable<CheckIsFavoriteQuery.Data> checkIsFavorite(String userId, String typeId) {
        // userId and typeId are both plain query variables, so the order of the builder calls does
        // not matter.
        CheckIsFavoriteQuery query = CheckIsFavoriteQuery.builder().typeId(typeId).userId(userId).build();
        // NETWORK_FIRST means a check made right after addFavorite or removeFavorite normally sees
        // the server's new state, with the cache used only when the network request fails.
        ApolloCall<CheckIsFavoriteQuery.Data> call = ApolloClientUtil.getInstance().apolloClient()
                .query(query).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);
        // subscribeOn(io) keeps the request off the main thread. observeOn(mainThread) placed
        // before compose means both the flatMap below and the subscriber run on the main thread.
        return Rx2Apollo.from(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<CheckIsFavoriteQuery.Data>, CheckIsFavoriteQuery.Data>() {
                    @Override
                    public ObservableSource<CheckIsFavoriteQuery.Data> apply(Observable<Response<CheckIsFavoriteQuery.Data>> upstream) {
                        // Emits the whole Data object rather than one field, so the caller reads
                        // the favorite flag itself; only a missing data object is treated as
                        // failure here.
                        return upstream.flatMap(new Function <Response<CheckIsFavoriteQuery.Data>, ObservableSource<CheckIsFavoriteQuery.Data>>() {
                            @Override
                            public ObservableSource<CheckIsFavoriteQuery.Data> apply(Response<CheckIsFavoriteQuery.Data> dataResponse) throws Exception {
                                //根据返回的data判断是否成功，data不为空便访问成功，为空则失败，错误信息就在errors中
                                if (dataResponse.data() != null) {
                                    return Observable.just(dataResponse.data());
                                } else {
                                    //只取第一个错误信息
                                    if (dataResponse.errors().size() > 0){
                                        // Only the first error's message is kept: with two errors,
                                        // the second one never reaches the caller.
                                        return Observable.error(new ApiException(dataResponse.errors().get(0).message()));
                                    } else {
                                        // No data and an empty error list still end in onError,
                                        // with the generic message.
                                        return Observable.error(new ApiException("未知错误"));
                                    }
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
                    }
                });
    }

    /**
     * 添加收藏
     * @param userId 用户id
     * @param typeId 商家id或美容美发id
     */
    @Override
    public Observable<AddFavoriteMutation.CreateCollection> addFavorite(String userId, String typeId) {
        // Unlike the comment model, userId and typeId are separate mutation variables here rather
        // than fields of an input object.
        AddFavoriteMutation mutation = AddFavoriteMutation.builder().typeId(typeId).userId(userId).build();

        // Mutations get no response fetcher, and every subscription, including a retry, sends the
        // add request again.
        ApolloCall<AddFavoriteMutation.Data> call = ApolloClientUtil.getInstance().apolloClient().mutate(mutation);
        return Rx2Apollo.from(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<AddFavoriteMutation.Data>, AddFavoriteMutation.CreateCollection>() {
                    @Override
                    public ObservableSource<AddFavoriteMutation.CreateCollection> apply(Observable<Response<AddFavoriteMutation.Data>> upstream) {
                        // Succeeds only when both data and its createCollection field are
                        // non-null. A null field becomes the fixed data-error ApiException,
                        // because RxJava 2 cannot emit null.
                        return upstream.flatMap(new Function<Response<AddFavoriteMutation.Data>, ObservableSource<AddFavoriteMutation.CreateCollection>>() {
                            @Override
                            public ObservableSource<AddFavoriteMutation.CreateCollection> apply(Response<AddFavoriteMutation.Data> dataResponse) throws Exception {
                                //根据返回的data判断是否成功，data不为空便访问成功，为空则失败，错误信息就在errors中
                                if (dataResponse.data() != null) {
                                    AddFavoriteMutation.CreateCollection data = dataResponse.data().createCollection();
                                    if (data != null){
                                        return Observable.just(data);
                                    } else {
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                } else {
                                    //只取第一个错误信息
                                    if (dataResponse.errors().size() > 0){
                                        // The first GraphQL error message becomes the exception
                                        // text, and later errors are ignored.
                                        return Observable.error(new ApiException(dataResponse.errors().get(0).message()));
                                    } else {
                                        // Falls back to the generic message when the server sent
                                        // neither data nor errors.
                                        return Observable.error(new ApiException("未知错误"));
                                    }
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
                    }
                });
    }

    /**
     * 删除收藏
     * @param userId 用户id
     * @param typeId 商家id或美容美发id
     */
    @Override
    public Observable<RemoveFavoriteMutation.DeleteCollection> removeFavorite(String userId, String typeId) {
        // The same userId and typeId pair that was used to add the favorite identifies the one to
        // remove, so callers need no separate favorite id.
        RemoveFavoriteMutation mutation = RemoveFavoriteMutation.builder().typeId(typeId).userId(userId).build();

        // Like addFavorite, this mutation is sent again on every subscription.
        ApolloCall<RemoveFavoriteMutation.Data> call = ApolloClientUtil.getInstance().apolloClient().mutate(mutation);
        return Rx2Apollo.from(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<RemoveFavoriteMutation.Data>, RemoveFavoriteMutation.DeleteCollection>() {
                    @Override
                    public ObservableSource<RemoveFavoriteMutation.DeleteCollection> apply(Observable<Response<RemoveFavoriteMutation.Data>> upstream) {
                        // Mirrors addFavorite: deleteCollection must be non-null to emit,
                        // otherwise the fixed data-error ApiException is raised.
                        return upstream.flatMap(new Function<Response<RemoveFavoriteMutation.Data>, ObservableSource<RemoveFavoriteMutation.DeleteCollection>>() {
                            @Override
                            public ObservableSource<RemoveFavoriteMutation.DeleteCollection> apply(Response<RemoveFavoriteMutation.Data> dataResponse) throws Exception {
                                //根据返回的data判断是否成功，data不为空便访问成功，为空则失败，错误信息就在errors中
                                if (dataResponse.data() != null) {
                                    RemoveFavoriteMutation.DeleteCollection data = dataResponse.data().deleteCollection();
                                    if (data != null){
                                        return Observable.just(data);
                                    } else {
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                } else {
                                    //只取第一个错误信息
                                    if (dataResponse.errors().size() > 0){
                                        // Only the first error's message is passed on.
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
     * 获取收藏列表-美容美发
     * @param userId 用户id
     */
    @Override
    public Observable<List<FetchCollectionsShopQuery.Collection>> fetchCollectionsShop(String userId) {
        // The user id is the only variable; which kind of favorite this list returns is fixed by
        // the query document itself, not by any argument.
        FetchCollectionsShopQuery query  = FetchCollectionsShopQuery.builder().userId(userId).build();

        // NETWORK_FIRST keeps the list current after add or remove calls, and falls back to cached
        // results only when the network request fails.
        ApolloCall<FetchCollectionsShopQuery.Data> call = ApolloClientUtil.getInstance().apolloClient()
                .query(query).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);
        return  Rx2Apollo.from(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<FetchCollectionsShopQuery.Data>, List<FetchCollectionsShopQuery.Collection>>() {
                    @Override
                    public ObservableSource<List<FetchCollectionsShopQuery.Collection>> apply(Observable<Response<FetchCollectionsShopQuery.Data>> upstream) {
                        // Emits the collections list exactly as the generated Data returns it, as
                        // one item; an empty list is a normal success, not an error.
                        return upstream.flatMap(new Function<Response<FetchCollectionsShopQuery.Data>, ObservableSource<List<FetchCollectionsShopQuery.Collection>>>() {
                            @Override
                            public ObservableSource<List<FetchCollectionsShopQuery.Collection>> apply(Response<FetchCollectionsShopQuery.Data> dataResponse) throws Exception {
                                //根据返回的data判断是否成功，data不为空便访问成功，为空则失败，错误信息就在errors中
                                if (dataResponse.data() != null) {
                                    return Observable.just(dataResponse.data().collections());
                                } else {
                                    //只取第一个错误信息
                                    if (dataResponse.errors().size() > 0){
                                        // As elsewhere, a failed response surfaces only its first
                                        // error message.
                                        return Observable.error(new ApiException(dataResponse.errors().get(0).message()));
                                    } else {
                                        // No data and no errors gives the generic message.
                                        return Observable.error(new ApiException("未知错误"));
                                    }
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
                    }
                });
    }

    /**
     * 获取收藏列表-商家
     * @param userId 用户id
     */
    @Override
    public Observable<List<FetchCollectionsGoodQuery.Collection>> fetchCollectionsGood(String userId) {
        // Same flow as fetchCollectionsShop but with a different generated query, whose Collection
        // type differs. The two methods therefore cannot share one transformer even though the
        // steps are identical.
        FetchCollectionsGoodQuery query  = FetchCollectionsGoodQuery.builder().userId(userId).build();

        // Uses the same NETWORK_FIRST policy as the other list query, so both lists see the
        // server's latest state when the network is reachable.
        ApolloCall<FetchCollectionsGoodQuery.Data> call = ApolloClientUtil.getInstance().apolloClient()
                .query(query).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);
        return  Rx2Apollo.from(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<FetchCollectionsGoodQuery.Data>, List<FetchCollectionsGoodQuery.Collection>>() {
                    @Override
                    public ObservableSource<List<FetchCollectionsGoodQuery.Collection>> apply(Observable<Response<FetchCollectionsGoodQuery.Data>> upstream) {
                        // Passes the returned collections list through as a single item; only a
                        // missing data object is treated as failure.
                        return upstream.flatMap(new Function<Response<FetchCollectionsGoodQuery.Data>, ObservableSource<List<FetchCollectionsGoodQuery.Collection>>>() {
                            @Override
                            public ObservableSource<List<FetchCollectionsGoodQuery.Collection>> apply(Response<FetchCollectionsGoodQuery.Data> dataResponse) throws Exception {
                                //根据返回的data判断是否成功，data不为空便访问成功，为空则失败，错误信息就在errors中
                                if (dataResponse.data() != null) {
                                    return Observable.just(dataResponse.data().collections());
                                } else {
                                    //只取第一个错误信息
                                    if (dataResponse.errors().size() > 0){
                                        // The first server error's message becomes the
                                        // ApiException message.
                                        return Observable.error(new ApiException(dataResponse.errors().get(0).message()));
                                    } else {
                                        // The generic message covers a response with neither data
                                        // nor errors.
                                        return Observable.error(new ApiException("未知错误"));
                                    }
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
                    }
                });
    }
}
