/*
 * Serves the business circle feed and the news section over GraphQL: a paged circle list, posting,
 * reporting and starring a circle entry, a paged news list and one news detail. It implements both
 * ICircleModel and IInformationModel, so one instance backs both. Every method builds its
 * operation, runs it on io through the shared Apollo client, and in a compose step unwraps one
 * field of the response data into a single item. A null field, missing data or a GraphQL error
 * each end the stream with an ApiException, so no method here emits an empty result.
 */
package com.elvitra.housekeeper.model.impl;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.FetchNewsQuery;
import com.elvitra.housekeeper.GetNewsDetailQuery;
import com.elvitra.housekeeper.LikeBusinessFeedMutation;
import com.elvitra.housekeeper.PostBusinessNewsMutation;
import com.elvitra.housekeeper.ReportBusinessCircleMutation;
import com.elvitra.housekeeper.RetrieveBusinessListQuery;
import com.elvitra.housekeeper.model.ICircleModel;
import com.elvitra.housekeeper.model.IInformationModel;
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
 * Keeps no fields, so the two interfaces share nothing but the Apollo client singleton.
 */
public class CircleModel implements ICircleModel, IInformationModel {

    /**
     * pageIndex and pageSize go into the query unchanged with no range check here; for example
     * getCircles(2, 10, id) sends pageIndex 2 and pageSize 10 and emits the businessCircles object
     * that comes back.
     */
    @Override
    public Observable<RetrieveBusinessListQuery.BusinessCircles> getCircles(int pageIndex, int pageSize, String userId) {
        RetrieveBusinessListQuery circleQuery = RetrieveBusinessListQuery.builder()
                .pageSize(pageSize)
                .pageIndex(pageIndex)
                .userId(userId)
                .build();

        //查询
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .query(circleQuery)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<RetrieveBusinessListQuery.Data>, RetrieveBusinessListQuery.BusinessCircles>() {
                    // observeOn precedes compose, so the unwrapping runs on the main thread; the
                    // scheduler calls after flatMap then set io disposal for the query.
                    @Override
                    public ObservableSource<RetrieveBusinessListQuery.BusinessCircles> apply(Observable<Response<RetrieveBusinessListQuery.Data>> upstream) {
                        return upstream.flatMap(new Function<Response<RetrieveBusinessListQuery.Data>, ObservableSource<RetrieveBusinessListQuery.BusinessCircles>>() {
                            @Override
                            public ObservableSource<RetrieveBusinessListQuery.BusinessCircles> apply(Response<RetrieveBusinessListQuery.Data> data) throws Exception {
                                // Data takes priority over errors; a null businessCircles inside
                                // data fails with the data-error ApiException rather than giving
                                // an empty page.
                                if (data.data() != null) {
                                    RetrieveBusinessListQuery.BusinessCircles circles = data.data().businessCircles();
                                    if (circles != null) {
                                        return Observable.just(circles);
                                    } else {
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                }

                                // Only the first error message reaches the subscriber; with no
                                // data and no errors the unknown-error ApiException is emitted.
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
     * Posts a new circle entry with its text, user id and image list, all passed to the mutation
     * as given, and emits the created entry from the response.
     */
    @Override
    public Observable<PostBusinessNewsMutation.CreateBusinessCircle> addCircles(String content, String userId, List<String> images) {
        PostBusinessNewsMutation circleNewsMuation = PostBusinessNewsMutation.builder()
                .content(content)
                .images(images)
                .userId(userId)
                .build();

        // Mutations carry no response fetcher, so this result is not read from the Apollo cache.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .mutate(circleNewsMuation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<PostBusinessNewsMutation.Data>, PostBusinessNewsMutation.CreateBusinessCircle>() {
                    @Override
                    public ObservableSource<PostBusinessNewsMutation.CreateBusinessCircle> apply(Observable<Response<PostBusinessNewsMutation.Data>> upstream) {
                        return upstream.flatMap(new Function<Response<PostBusinessNewsMutation.Data>, ObservableSource<PostBusinessNewsMutation.CreateBusinessCircle>>() {
                            @Override
                            public ObservableSource<PostBusinessNewsMutation.CreateBusinessCircle> apply(Response<PostBusinessNewsMutation.Data> data) throws Exception {
                                // A response with data but no createBusinessCircle payload counts
                                // as a failure, even if the error list is non-empty.
                                if (data.data() != null) {
                                    PostBusinessNewsMutation.CreateBusinessCircle circle = data.data().createBusinessCircle();
                                    if (circle != null) {
                                        return Observable.just(circle);
                                    } else {
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                }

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
     * Reports the circle entry with the given id; only the id is sent, with no user id.
     */
    @Override
    public Observable<ReportBusinessCircleMutation.ReportBusinessCircle> reportBusinessCircle(String id) {
        ReportBusinessCircleMutation reportMuation = ReportBusinessCircleMutation.builder().id(id).build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .mutate(reportMuation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<ReportBusinessCircleMutation.Data>, ReportBusinessCircleMutation.ReportBusinessCircle>() {
                    @Override
                    public ObservableSource<ReportBusinessCircleMutation.ReportBusinessCircle> apply(Observable<Response<ReportBusinessCircleMutation.Data>> upstream) {
                        return upstream.flatMap(new Function<Response<ReportBusinessCircleMutation.Data>, ObservableSource<ReportBusinessCircleMutation.ReportBusinessCircle>>() {
                            @Override
                            public ObservableSource<ReportBusinessCircleMutation.ReportBusinessCircle> apply(Response<ReportBusinessCircleMutation.Data> data) throws Exception {
                                // Success needs both data and a non-null reportBusinessCircle
                                // field; otherwise the flow ends with an ApiException.
                                if (data.data() != null) {
                                    ReportBusinessCircleMutation.ReportBusinessCircle circle = data.data().reportBusinessCircle();
                                    if (circle != null) {
                                        return Observable.just(circle);
                                    } else {
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                }

                                // Without data the first GraphQL error message is used, so a
                                // caller sees one message even when several errors came back.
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
     * Sends the same star mutation for the user and feed on every call; the client keeps no star
     * state, so the caller reads the outcome from the emitted starBusinessCircle payload.
     */
    @Override
    public Observable<LikeBusinessFeedMutation.StarBusinessCircle> switchBusinessFeed(String userId, String feedId) {
        // The builder sets feedId before userId, the reverse of the parameter order; the named
        // setters keep each value on its own variable.
        LikeBusinessFeedMutation likeFeedMutation = LikeBusinessFeedMutation.builder().feedId(feedId).userId(userId).build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .mutate(likeFeedMutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<LikeBusinessFeedMutation.Data>, LikeBusinessFeedMutation.StarBusinessCircle>() {
                    @Override
                    public ObservableSource<LikeBusinessFeedMutation.StarBusinessCircle> apply(Observable<Response<LikeBusinessFeedMutation.Data>> upstream) {
                        return upstream.flatMap(new Function<Response<LikeBusinessFeedMutation.Data>, ObservableSource<LikeBusinessFeedMutation.StarBusinessCircle>>() {
                            @Override
                            public ObservableSource<LikeBusinessFeedMutation.StarBusinessCircle> apply(Response<LikeBusinessFeedMutation.Data> data) throws Exception {
                                // Same rule as the other mutations: data first, then a null-field
                                // check that fails with the data-error ApiException.
                                if (data.data() != null) {
                                    LikeBusinessFeedMutation.StarBusinessCircle circle = data.data().starBusinessCircle();
                                    if (circle != null) {
                                        return Observable.just(circle);
                                    } else {
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                }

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
     * Fetches one page of news with no user id; as in getCircles the paging values are passed
     * through unchanged and the res field of the data is emitted.
     */
    @Override
    public Observable<FetchNewsQuery.Res> fetchNews(int pageIndex, int pageSize) {
        FetchNewsQuery query = FetchNewsQuery.builder()
                .pageSize(pageSize)
                .pageIndex(pageIndex)
                .build();

        // NETWORK_FIRST: the network is tried first and the Apollo cache is used when that request
        // fails.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<FetchNewsQuery.Data>, FetchNewsQuery.Res>() {
                    @Override
                    public ObservableSource<FetchNewsQuery.Res> apply(Observable<Response<FetchNewsQuery.Data>> upstream) {
                        return upstream.flatMap(new Function<Response<FetchNewsQuery.Data>, ObservableSource<FetchNewsQuery.Res>>() {
                            @Override
                            public ObservableSource<FetchNewsQuery.Res> apply(Response<FetchNewsQuery.Data> data) throws Exception {
                                // A null res inside the data fails with the data-error
                                // ApiException, so callers never receive a null page object.
                                if (data.data() != null) {
                                    FetchNewsQuery.Res res = data.data().res();
                                    if (res != null) {
                                        return Observable.just(res);
                                    } else {
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                }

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
     * Loads one news item by id and emits its newsDetail object; when the server sends null for
     * newsDetail the stream ends with an ApiException, not empty.
     */
    @Override
    public Observable<GetNewsDetailQuery.NewsDetail> getNewsDetail(String id) {
        GetNewsDetailQuery query = GetNewsDetailQuery.builder().id(id).build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<GetNewsDetailQuery.Data>, GetNewsDetailQuery.NewsDetail>() {
                    @Override
                    public ObservableSource<GetNewsDetailQuery.NewsDetail> apply(Observable<Response<GetNewsDetailQuery.Data>> upstream) {
                        return upstream.flatMap(new Function<Response<GetNewsDetailQuery.Data>, ObservableSource<GetNewsDetailQuery.NewsDetail>>() {
                            @Override
                            public ObservableSource<GetNewsDetailQuery.NewsDetail> apply(Response<GetNewsDetailQuery.Data> data) throws Exception {
                                if (data.data() != null) {
                                    GetNewsDetailQuery.NewsDetail newsDetail = data.data().newsDetail();
                                    if (newsDetail != null) {
                                        return Observable.just(newsDetail);
                                    } else {
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                }

                                // Reached only without data; the first error message is used, and
                                // an empty error list gives the unknown-error ApiException.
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
