/*
 * Implements five model interfaces over one GraphQL client. Each public method builds a generated
 * query object and runs it on the shared ApolloClientUtil client with a network-first fetcher. It
 * then wraps the call in an RxJava Observable that subscribes on the io scheduler and delivers on
 * the Android main thread. A flatMap unwraps each Apollo Response: a non-null data payload becomes
 * the emitted value; otherwise the first GraphQL error message, or a fixed fallback text, becomes
 * an ApiException. The methods share no fields and need no call order; only the shop list query
 * reads outside state, the user's city from ConfigUtil.
 */
package com.elvitra.housekeeper.model.impl;

import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.request.RequestHeaders;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.FetchShopsAtQuery;
import com.elvitra.housekeeper.FetchShopsFilterQuery;
import com.elvitra.housekeeper.GetCityQuery;
import com.elvitra.housekeeper.GetShopBannerQuery;
import com.elvitra.housekeeper.GetShopImagesQuery;
import com.elvitra.housekeeper.GetShopInfoQuery;
import com.elvitra.housekeeper.GetShopPhonesQuery;
import com.elvitra.housekeeper.HomeBannerQuery;
import com.elvitra.housekeeper.HotDetailQuery;
import com.elvitra.housekeeper.HotQuery;
import com.elvitra.housekeeper.QueryVINQuery;
import com.elvitra.housekeeper.ShopQuery;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.model.IBannerModel;
import com.elvitra.housekeeper.model.ICityModel;
import com.elvitra.housekeeper.model.IHotModel;
import com.elvitra.housekeeper.model.IShopModel;
import com.elvitra.housekeeper.model.IVinModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;
import com.elvitra.housekeeper.type.HotRoute;
import com.elvitra.housekeeper.type.ShopQueryFilter;
import com.elvitra.housekeeper.type.ShopsQueryInput;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state, so one instance can serve all five interfaces at once; each call builds a fresh
 * query and a fresh Observable. The methods differ mainly in whether a null inner field becomes an
 * empty list or an error.
 */
public class HomeModel implements IShopModel, IBannerModel, ICityModel, IVinModel, IHotModel {

    /**
     * Pages through shops using offset/limit. For example, page 3 with pageSize 10 requests items
     * 21 to 30. The city header is attached only when isLocal is true.
     */
    @Override
    public Observable<FetchShopsAtQuery.Shops> fetchShopsAtQuery(int page,
                                                                 int pageSize,
                                                                 String tsQuery,
                                                                 String categoryId,
                                                                 boolean isLocal,
                                                                 ShopQueryFilter shopQueryFilter) {
        // The offset is the 1-based page index, as every caller passes it and the server reads it.
        ShopsQueryInput shopQueryInput = ShopsQueryInput.builder()
                .limit(pageSize)
                .offset(page)
                .categoryId(categoryId)
                .filter(shopQueryFilter)
                .isPassed(true)
                .tsQuery(tsQuery)
                .build();

        // Wraps the input as the single query variable; page is copied into offset unchanged, with
        // no multiplication by pageSize, so page 3 with pageSize 10 sends offset 3 and limit 10.
        FetchShopsAtQuery query = FetchShopsAtQuery.builder()
                .query(shopQueryInput)
                .build();

        // NETWORK_FIRST asks the server first and falls back to Apollo's cache only when the
        // network request fails; every method in this class uses the same fetcher.
        ApolloQueryCall queryCall = ApolloClientUtil.getInstance()
                .apolloClient()
                .query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);


        // Pass the user's city to the server in the x-city header
        if (isLocal && ConfigUtil.getConfig().getUserCityInfo() != null) {
            // The header is added only for local requests with a configured city; otherwise the
            // call is sent exactly as built above, with no x-city header.
            try {
                // URL-encoding keeps the header value to ASCII: a space becomes '+' and each byte
                // of a non-ASCII character becomes a %XX escape, so city names in any script can
                // travel in a header.
                RequestHeaders head = RequestHeaders.builder()
                        .addHeader("x-city", URLEncoder.encode(ConfigUtil.getConfig().getUserCityInfo()
                                .getName()))
                        .build();
                // requestHeaders returns a call carrying the headers rather than changing this
                // one, so the result must be reassigned; dropping it would send the request
                // without x-city.
                queryCall = queryCall.requestHeaders(head);
            } catch (Exception e) {
                // Any failure while building the header, such as a city whose name is null, is
                // only logged, and the query still runs without the header.
                e.printStackTrace();
            }
        }

        // The outer subscribeOn runs the network call on the io scheduler and observeOn moves each
        // Response to the main thread, so the flatMap below runs there; exceptions raised by the
        // Apollo call itself bypass the flatMap and reach the subscriber as errors unchanged.
        return Rx2Apollo.from(queryCall)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(upStream -> upStream.flatMap((Function<Response<FetchShopsAtQuery
                        .Data>, ObservableSource<FetchShopsAtQuery.Shops>>) response -> {
                    // A non-null data payload wins even if the response also lists GraphQL errors;
                    // those errors are then ignored.
                    if (response.data() != null) {
                        return Observable.just(response.data().shops());
                    } else if (response.errors().size() > 0) {
                        // Only the first GraphQL error is reported: with null data and two errors,
                        // the subscriber gets one ApiException carrying the first error's message.
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        // Reached when data is null and the error list is empty, so the subscriber
                        // still gets an ApiException with a fixed fallback message.
                        return Observable.error(new ApiException("未知错误"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    /**
     * Fetches the phone entries of one shop by id and emits the phones list from the response
     * data, unwrapped the same way as the shop list.
     */
    @Override
    public Observable<List<GetShopPhonesQuery.Phone>> getShopPhones(String shopId) {
        GetShopPhonesQuery query = GetShopPhonesQuery.builder()
                .id(shopId).build();


        ApolloQueryCall call = ApolloClientUtil.getInstance()
                .apolloClient()
                .query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);

        return Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(upStream -> upStream.flatMap((Function<Response<GetShopPhonesQuery
                        .Data>, ObservableSource<List<GetShopPhonesQuery.Phone>>>) response -> {
                    if (response.data() != null) {
                        return Observable.just(response.data().phones());
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    /**
     * Runs the filter query for a category and a search string and emits its shops object; unlike
     * fetchShopsAtQuery it sends no paging values and no city header.
     */
    @Override
    public Observable<FetchShopsFilterQuery.Shops> fetchShopsFilterQuery(String categoryId, String queryStr) {
        FetchShopsFilterQuery query = FetchShopsFilterQuery.builder()
                .categoryId(categoryId)
                .queryStr(queryStr)
                .build();

        ApolloQueryCall call = ApolloClientUtil.getInstance()
                .apolloClient()
                .query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);

        // unsubscribeOn moves disposal to the io scheduler, so disposing the subscription from the
        // main thread does not run the cancellation work on that thread.
        return Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(upStream -> upStream.flatMap((Function<Response<FetchShopsFilterQuery
                        .Data>, ObservableSource<FetchShopsFilterQuery.Shops>>) response -> {
                    if (response.data() != null) {
                        return Observable.just(response.data().shops());
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));

    }

    /**
     * Emits the whole Data object rather than one field, so the caller reads every top-level field
     * the shop info query selects.
     */
    @Override
    public Observable<GetShopInfoQuery.Data> shopQuery(String id) {
        // isMore is fixed to true; callers cannot turn it off through this method.
        GetShopInfoQuery query = GetShopInfoQuery.builder()
                .id(id)
                .isMore(true)
                .build();
        ApolloQueryCall call = ApolloClientUtil.getInstance()
                .apolloClient()
                .query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);

        return Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(upStream -> upStream.flatMap((Function<Response<GetShopInfoQuery
                        .Data>, ObservableSource<GetShopInfoQuery.Data>>) response -> {
                    if (response.data() != null) {
                        return Observable.just(response.data());
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));

    }

    /**
     * Fetches the banners for one placement; the position argument is sent as the query's tag
     * variable.
     */
    @Override
    public Observable<List<HomeBannerQuery.Banner>> getBanner(String position) {
        HomeBannerQuery query = HomeBannerQuery.builder()
                .tag(position)
                .build();

        ApolloQueryCall call = ApolloClientUtil.getInstance()
                .apolloClient()
                .query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);

        return Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(upStream -> upStream.flatMap((Function<Response<HomeBannerQuery
                        .Data>, ObservableSource<List<HomeBannerQuery.Banner>>>) response -> {
                    if (response.data() != null) {
                        List<HomeBannerQuery.Banner> banners = response.data().banners();
                        // A missing banner list becomes an empty list, so callers get one emission
                        // with zero items instead of an error.
                        if (banners != null) {
                            return Observable.just(banners);
                        } else {
                            return Observable.just(new ArrayList<>());
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    /**
     * Takes no arguments and emits the cities list from the response as plain strings.
     */
    @Override
    public Observable<List<String>> getCity() {
        // The query has no variables, so the builder only creates the query object.
        GetCityQuery query = GetCityQuery.builder().build();

        ApolloQueryCall call = ApolloClientUtil.getInstance()
                .apolloClient()
                .query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);

        return Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(upStream -> upStream.flatMap((Function<Response<GetCityQuery
                        .Data>, ObservableSource<List<String>>>) response -> {
                    if (response.data() != null) {
                        List<String> sities = response.data().cities();
                        if (sities != null) {
                            return Observable.just(sities);
                        } else {
                            // As with getBanner, a null cities list is turned into an empty list,
                            // so an empty result is a normal emission.
                            return Observable.just(new ArrayList<>());
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    /**
     * Looks up one VIN record; the no argument is sent unchanged, so any trimming or case change
     * must happen before the call.
     */
    @Override
    public Observable<QueryVINQuery.Vin> queryVin(String no) {
        QueryVINQuery query = QueryVINQuery.builder().no(no).build();
        ApolloQueryCall call = ApolloClientUtil.getInstance()
                .apolloClient()
                .query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);

        return Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(upStream -> upStream.flatMap((Function<Response<QueryVINQuery
                        .Data>, ObservableSource<QueryVINQuery.Vin>>) response -> {
                    if (response.data() != null) {
                        QueryVINQuery.Vin vin = response.data().vin();
                        if (vin != null) {
                            return Observable.just(vin);
                        } else {
                            // Unlike getBanner and getCity, a missing vin object is an error, so
                            // subscribers never receive a null or placeholder value.
                            return Observable.error(new ApiException("vin is null"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    /**
     * Fetches the banners of one shop; the shop id is sent as the typeId variable of the banner
     * query.
     */
    @Override
    public Observable<List<GetShopBannerQuery.Banner>> shopQueryShopBanner(String shopId) {
        ApolloQueryCall call = ApolloClientUtil.getInstance().apolloClient()
                .query(GetShopBannerQuery.builder()
                        .typeId(shopId)
                        .build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);

        return Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(upStream -> upStream.flatMap((Function<Response<GetShopBannerQuery
                        .Data>, ObservableSource<List<GetShopBannerQuery.Banner>>>) response -> {
                    if (response.data() != null) {
                        List<GetShopBannerQuery.Banner> qBanners = response.data().banners();
                        if (qBanners != null) {
                            return Observable.just(qBanners);
                        } else {
                            // A null banner list fails with an ApiException here, whereas
                            // getBanner turns the same case into an empty list.
                            return Observable.error(new ApiException("vin is null"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    /**
     * Fetches the image entries of one shop, passing the id as the shopId variable.
     */
    @Override
    public Observable<List<GetShopImagesQuery.Image>> shopQueryShopImage(String shopId) {
        ApolloQueryCall call = ApolloClientUtil.getInstance().apolloClient()
                .query(GetShopImagesQuery.builder().shopId(shopId).build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);

        // The explicit ObservableTransformer cast only fixes the generic types of compose; the
        // flow matches the methods above.
        return Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer<Response<GetShopImagesQuery.Data>, List<GetShopImagesQuery.Image>>) upStream -> upStream.flatMap((Function<Response<GetShopImagesQuery.Data>, ObservableSource<List<GetShopImagesQuery.Image>>>) response -> {
                    if (response.data() != null) {
                        List<GetShopImagesQuery.Image> images = response.data().images();
                        if (images != null) {
                            return Observable.just(images);
                        } else {
                            // As in shopQueryShopBanner, a null image list becomes an error rather
                            // than an empty list.
                            return Observable.error(new ApiException("vin is null"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    /**
     * Resolves the shop for a user and emits that shop's id as a single string.
     */
    @Override
    public Observable<String> shopQueryShopId(String user) {
        ApolloQueryCall call = ApolloClientUtil.getInstance().apolloClient()
                .query(ShopQuery.builder().user(user).build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);

        return Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer<Response<ShopQuery.Data>, String>) upStream -> upStream.flatMap((Function<Response<ShopQuery.Data>, ObservableSource<String>>) response -> {
                    if (response.data() != null) {
                        // Only the id is passed on; the rest of the shop object in the response is
                        // dropped.
                        return Observable.just(response.data().shop().id());
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    /**
     * Fetches the hot object for the given route and emits it after the same data and error checks
     * as the other methods.
     */
    @Override
    public Observable<HotQuery.Hot> getHot(HotRoute hotRoute) {
        ApolloQueryCall call = ApolloClientUtil.getInstance().apolloClient()
                .query(HotQuery.builder()
                        .hotRoute(hotRoute).build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);

        return Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer<Response<HotQuery.Data>, HotQuery.Hot>) upStream -> upStream.flatMap((Function<Response<HotQuery.Data>, ObservableSource<HotQuery.Hot>>) response -> {
                    if (response.data() != null) {
                        HotQuery.Hot hotData = response.data().hot();
                        if (hotData != null) {
                            return Observable.just(hotData);
                        } else {
                            // A null hot object becomes an ApiException with its own fixed
                            // message, separate from the fallback used when the data payload
                            // itself is missing.
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    /**
     * Same flow as getHot, but runs the detail query for the route and emits its hot object.
     */
    @Override
    public Observable<HotDetailQuery.Hot> getHotDetail(HotRoute hotRoute) {
        ApolloQueryCall call = ApolloClientUtil.getInstance().apolloClient()
                .query(HotDetailQuery.builder()
                        .hotRoute(hotRoute).build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);

        return Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer<Response<HotDetailQuery.Data>, HotDetailQuery.Hot>) upStream -> upStream.flatMap((Function<Response<HotDetailQuery.Data>, ObservableSource<HotDetailQuery.Hot>>) response -> {
                    if (response.data() != null) {
                        HotDetailQuery.Hot hotDetailData = response.data().hot();
                        if (hotDetailData != null) {
                            return Observable.just(hotDetailData);
                        } else {
                            // Uses the same null check and message as getHot, so both methods
                            // report a missing hot object the same way.
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

}
