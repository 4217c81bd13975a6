/*
 * Loads service categories through two GraphQL queries, the top-level list for a route string and
 * the sub-categories of one category id, and returns each as an Observable of a list. Both follow
 * the same path: build the query, fetch it with NETWORK_FIRST through the shared Apollo client,
 * then unwrap the Response into the list or an ApiException. A null list in the data is replaced
 * with an empty ArrayList, so on success subscribers always receive exactly one non-null list.
 */
package com.elvitra.housekeeper.model.impl;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.CategoriesAtIndexQuery;
import com.elvitra.housekeeper.SubCategoriesQuery;
import com.elvitra.housekeeper.model.ICategoryModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no fields; the two methods differ only in query type, variable and the data field they
 * read.
 */
public class CategoryModel implements ICategoryModel {

    /**
     * routeStr is sent unchanged as the query's route variable; the list emitted is the data's
     * list field.
     */
    @Override
    public Observable<List<CategoriesAtIndexQuery.List>> queryCategories(String routeStr) {
        CategoriesAtIndexQuery query = CategoriesAtIndexQuery
                .builder()
                .route(routeStr)
                .build();

        // NETWORK_FIRST reads from the server and falls back to the Apollo cache only when the
        // request fails.
        return Rx2Apollo.from(ApolloClientUtil
                .getInstance()
                .apolloClient().query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<CategoriesAtIndexQuery.Data>,
                        List<CategoriesAtIndexQuery.List>>() {
                    @Override
                    public ObservableSource<List<CategoriesAtIndexQuery.List>> apply(
                            Observable<Response<CategoriesAtIndexQuery.Data>> upstream) {
                        // The scheduler calls chained after this flatMap apply to its result
                        // inside the transformer, so disposal of the query also runs on io.
                        return upstream.flatMap(new Function<Response<CategoriesAtIndexQuery.Data>,
                                ObservableSource<List<CategoriesAtIndexQuery.List>>>() {
                            @Override
                            public ObservableSource<List<CategoriesAtIndexQuery.List>> apply(
                                    Response<CategoriesAtIndexQuery.Data> data) throws Exception {
                                // Data is checked before errors, so a response with both is
                                // treated as success and its errors are dropped.
                                if (data.data() != null) {
                                    List<CategoriesAtIndexQuery.List> list = data.data().list();
                                    if (list != null) {
                                        return Observable.just(list);
                                    } else {
                                        // For example, data whose list field is null gives onNext
                                        // with an empty list instead of an error.
                                        return Observable.just(new ArrayList<CategoriesAtIndexQuery.List>());
                                    }
                                }

                                // Reached only without data; the first error's message is used and
                                // the rest are ignored.
                                if (data.errors().size() > 0) {
                                    return Observable.error(new ApiException(data.errors().get(0).message()));
                                }

                                return Observable.error(new ApiException("未知错误"));
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io());
                    }
                });
    }

    /**
     * The id is required and sent as the query's id variable; the emitted list is read from the
     * categorys field of the data.
     */
    @Override
    public Observable<List<SubCategoriesQuery.Category>> querySubCategories(@NotNull final String id) {
        SubCategoriesQuery query = SubCategoriesQuery
                .builder()
                .id(id)
                .build();

        return Rx2Apollo.from(ApolloClientUtil
                .getInstance().apolloClient()
                .query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<SubCategoriesQuery.Data>,
                        List<SubCategoriesQuery.Category>>() {
                    @Override
                    public ObservableSource<List<SubCategoriesQuery.Category>> apply(
                            Observable<Response<SubCategoriesQuery.Data>> upstream) {
                        return upstream.flatMap(new Function<Response<SubCategoriesQuery.Data>,
                                ObservableSource<List<SubCategoriesQuery.Category>>>() {
                            @Override
                            public ObservableSource<List<SubCategoriesQuery.Category>> apply(
                                    Response<SubCategoriesQuery.Data> data) throws Exception {
                                if (data.data() != null) {
                                    List<SubCategoriesQuery.Category> list = data.data().categorys();
                                    if (list != null) {
                                        return Observable.just(list);
                                    } else {
                                        // Same empty-list rule as queryCategories, so a null
                                        // categorys field yields onNext with an empty list.
                                        return Observable.just(new ArrayList<SubCategoriesQuery.Category>());
                                    }
                                }

                                // Without data, a non-empty error list gives the first message;
                                // otherwise the unknown-error ApiException follows.
                                if (data.errors().size() > 0) {
                                    return Observable.error(new ApiException(data.errors().get(0).message()));
                                }

                                return Observable.error(new ApiException("未知错误"));
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io());
                    }
                });
    }
}
