/*
 * Exposes two GraphQL operations on accessories, a create mutation and a lookup query by id, as
 * RxJava Observables. Each method builds its operation, sends it through the client held by
 * ApolloClientUtil's shared instance, starts the call on the io scheduler and hands results to the
 * Android main thread. A compose step then unwraps the Apollo Response, so a subscriber gets
 * either the payload as one item or an ApiException through onError, and never reads the GraphQL
 * error list itself.
 */
package com.elvitra.housekeeper.model.impl;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.AccessoriesQuery;
import com.elvitra.housekeeper.CreateAccessoriesMutation;
import com.elvitra.housekeeper.model.IAccessoriesModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;
import com.elvitra.housekeeper.type.AccessoriesCreateInput;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps no fields; every call builds its own operation object and shares only the Apollo client
 * singleton.
 */
public class AccessoriesModel implements IAccessoriesModel {
    /**
     * Emits the createAccessories payload of the mutation result; the input object goes into the
     * mutation unchanged, and as a mutation it is sent to the server rather than answered from the
     * Apollo cache.
     */
    @Override
    public Observable<CreateAccessoriesMutation.CreateAccessories> createAccessories(AccessoriesCreateInput input) {
        CreateAccessoriesMutation accessoriesCreateMutation = CreateAccessoriesMutation
                .builder()
                .input(input)
                .build();

        // The Apollo call starts on io through the first subscribeOn; the trailing unsubscribeOn
        // moves disposal, and with it cancelling the call, onto io as well.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(accessoriesCreateMutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<CreateAccessoriesMutation.Data>, CreateAccessoriesMutation.CreateAccessories>() {
                    @Override
                    public ObservableSource<CreateAccessoriesMutation.CreateAccessories> apply(Observable<Response<CreateAccessoriesMutation.Data>> upstream) {
                        // observeOn comes before compose, so this flatMap body runs on the main
                        // thread, not on io.
                        return upstream.flatMap(new Function<Response<CreateAccessoriesMutation.Data>, ObservableSource<CreateAccessoriesMutation.CreateAccessories>>() {
                            @Override
                            public ObservableSource<CreateAccessoriesMutation.CreateAccessories> apply(Response<CreateAccessoriesMutation.Data> data) throws Exception {
                                // Data is checked before errors, so a response carrying both is
                                // treated as data; a null createAccessories field inside it
                                // becomes the fixed data-error ApiException even if the error list
                                // says why.
                                if (data.data() != null) {
                                    CreateAccessoriesMutation.CreateAccessories accessories = data.data().createAccessories();
                                    if (accessories != null) {
                                        return Observable.just(accessories);
                                    }
                                    return Observable.error(new ApiException("数据错误"));
                                }

                                // Only the first GraphQL error message is passed on; null data
                                // with an empty error list falls through to the unknown-error
                                // ApiException.
                                if (data.errors().size() > 0) {
                                    return Observable.error(new ApiException(data.errors().get(0).message()));
                                }

                                return Observable.error(new ApiException("未知错误"));
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * NETWORK_FIRST asks the server first and falls back to the Apollo cache when the request
     * fails; the whole Data object is emitted, not one field of it.
     */
    @Override
    public Observable<AccessoriesQuery.Data> accessories(String accessoryId) {
        // The accessory id is sent as the query's id variable; no filtering happens on the client.
        AccessoriesQuery query = AccessoriesQuery
                .builder()
                .id(accessoryId)
                .build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<AccessoriesQuery.Data>, AccessoriesQuery.Data>() {
                    @Override
                    public ObservableSource<AccessoriesQuery.Data> apply(Observable<Response<AccessoriesQuery.Data>> upstream) {
                        return upstream.flatMap(new Function<Response<AccessoriesQuery.Data>, ObservableSource<AccessoriesQuery.Data>>() {
                            @Override
                            public ObservableSource<AccessoriesQuery.Data> apply(Response<AccessoriesQuery.Data> data) throws Exception {
                                // Unlike createAccessories there is no inner null check: any
                                // non-null Data is emitted as is, so fields inside it may still be
                                // null for the caller.
                                if (data.data() != null) {
                                    return Observable.just(data.data());
                                }

                                if (data.errors().size() > 0) {
                                    return Observable.error(new ApiException(data.errors().get(0).message()));
                                }
                                return Observable.error(new ApiException("未知错误"));
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}
