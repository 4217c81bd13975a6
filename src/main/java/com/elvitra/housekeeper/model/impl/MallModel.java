/*
 * Wraps the shop's goods, order and coupon GraphQL queries and mutations as RxJava Observables.
 * Each method builds one Apollo operation from its arguments, sends it through the shared client
 * from ApolloClientUtil via Rx2Apollo, and flatMaps the raw Response into a single emitted payload
 * or an ApiException. When data is present, a missing single object becomes a data-error
 * exception, while a missing list becomes an empty list. When data is null, the first GraphQL
 * error message is used, or a generic unknown-error message if there are none. The methods share
 * no state, so each call stands alone. Queries ask for NETWORK_FIRST, while mutations use the
 * client's default fetch.
 */
package com.elvitra.housekeeper.model.impl;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.CancelOrderMutation;
import com.elvitra.housekeeper.CreateOrderMutation;
import com.elvitra.housekeeper.CreateTransferMutation;
import com.elvitra.housekeeper.FetchCouponsOfShopQuery;
import com.elvitra.housekeeper.FetchGoodsAllQuery;
import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.FetchOrdersQuery;
import com.elvitra.housekeeper.FetchRecommendsQuery;
import com.elvitra.housekeeper.GetCouponMutation;
import com.elvitra.housekeeper.PayOrderMutation;
import com.elvitra.housekeeper.RetrieveGoodsDetailInfoQuery;
import com.elvitra.housekeeper.UpdateOrderMutation;
import com.elvitra.housekeeper.model.ICouponModel;
import com.elvitra.housekeeper.model.IGoodsModel;
import com.elvitra.housekeeper.model.IOrderModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;
import com.elvitra.housekeeper.type.CollectCouponInput;
import com.elvitra.housekeeper.type.CreateTransferInput;
import com.elvitra.housekeeper.type.OrderItem;
import com.elvitra.housekeeper.type.OrderStatus;
import com.elvitra.housekeeper.type.PayOrderInput;
import com.elvitra.housekeeper.type.SortType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 商城网络请求处理类
 */
public class MallModel implements IGoodsModel, ICouponModel, IOrderModel {
    /**
     * 获取商城商品列表
     */
    @Override
    public Observable <FetchGoodsAtQuery.Res> fetchGoodsAtQuery(int pageIndex, int pageSize, String shopId, String categoryId, String queryStr, SortType salesSort, SortType priceSort) {
        // pageIndex and pageSize go into the query unchanged with no range check here. The two
        // SortType values set the price ordering and the sales ordering independently of each
        // other.
        FetchGoodsAtQuery query = FetchGoodsAtQuery.builder()
                .pageIndex(pageIndex)
                .pageSize(pageSize)
                .shopId(shopId)
                .categoryId(categoryId)
                .queryStr(queryStr)
                .priceSort(priceSort)
                .salesSort(salesSort)
                .build();

        // NETWORK_FIRST asks the server first and falls back to Apollo's cache only when the
        // network request fails. RxJava honours only the subscribeOn nearest the source, so the
        // first subscribeOn(io) decides where the request starts, and the later one has no effect
        // on it. The observeOn(main) before compose makes the flatMap check run on the main
        // thread. unsubscribeOn(io) moves disposal off the main thread.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<FetchGoodsAtQuery.Data>, ObservableSource<FetchGoodsAtQuery.Res>>) response -> {
                    // Data takes priority over errors. A response that carries both a non-null
                    // data object and GraphQL errors is handled as success or as a data error, and
                    // its errors are not reported.
                    if (response.data() != null) {
                        FetchGoodsAtQuery.Res res = response.data().res();
                        if (res != null) {
                            // Observable.just emits the result once and then completes, so each
                            // subscription gets exactly one item or one error.
                            return Observable.just(res);
                        } else {
                            // The server answered with data but without res. This is reported as
                            // an ApiException with a fixed data-error message rather than as an
                            // empty result.
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        // Only the first GraphQL error's message reaches the subscriber, and any
                        // further errors in the list are dropped.
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        // Reached when data is null and the error list is empty. Returning an
                        // error here keeps subscribers from completing silently with no item.
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * 获取商城所有商品列表
     */
    @Override
    public Observable <FetchGoodsAllQuery.Res> fetchGoodsAllQuery(String shopId, String queryStr) {
        // Only the shop id and search text are sent, with no paging or sort values, so one request
        // yields one result object with no page selection.
        FetchGoodsAllQuery query = FetchGoodsAllQuery.builder()
                .shopId(shopId)
                .queryStr(queryStr)
                .build();

        // Uses the same fetch policy, scheduling and response mapping as the paged goods query,
        // and only the Data and Res types differ.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<FetchGoodsAllQuery.Data>, ObservableSource<FetchGoodsAllQuery.Res>>) response -> {
                    if (response.data() != null) {
                        FetchGoodsAllQuery.Res res = response.data().res();
                        if (res != null) {
                            return Observable.just(res);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        // As in the other methods, only the first GraphQL error message is kept.
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * 获取商城推荐商品列表
     */
    @Override
    public Observable <List <FetchRecommendsQuery.Recommend>> fetchRecommendsQuery(String route) {
        // The route string is the query's only variable, and it is passed through without any
        // check.
        FetchRecommendsQuery query = FetchRecommendsQuery.builder()
                .route(route)
                .build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<FetchRecommendsQuery.Data>, ObservableSource<List <FetchRecommendsQuery.Recommend>>>) response -> {
                    // For this list query, a data object without a recommends list counts as
                    // success, not as an error.
                    if (response.data() != null) {
                        List <FetchRecommendsQuery.Recommend> list = response.data().recommends();
                        if (list != null) {
                            return Observable.just(list);
                        } else {
                            // A null list becomes a new empty ArrayList, so callers can show an
                            // empty section without a null check. For example, data present with
                            // recommends null emits an empty list and then completes.
                            return Observable.just(new ArrayList <>());
                        }
                    } else if (response.errors().size() > 0) {
                        // Errors are reported only when data itself is null, so a partial response
                        // with data is never turned into an error.
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * 获取商城商品详情查询
     */
    @Override
    public Observable <RetrieveGoodsDetailInfoQuery.Data> goodsDetailQuery(String userId, String typeId, String shopId) {
        // The user id is sent along with the shop and type ids. The builder setters are named, so
        // the order they are called in does not matter.
        RetrieveGoodsDetailInfoQuery query = RetrieveGoodsDetailInfoQuery.builder()
                .userId(userId)
                .shopId(shopId)
                .typeId(typeId)
                .build();

        // Queries with NETWORK_FIRST, starts on io and checks the response on the main thread,
        // like the list queries above.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<RetrieveGoodsDetailInfoQuery.Data>, ObservableSource<RetrieveGoodsDetailInfoQuery.Data>>) response -> {
                    if (response.data() != null) {
                        // The whole Data object is emitted without checking any field inside it,
                        // so callers must still handle null fields within it.
                        return Observable.just(response.data());
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * 获取商城创建订单处理
     */
    @Override
    public Observable <CreateOrderMutation.Order> createOrder(@NotNull String userId, @NotNull String addressId, @NotNull List <OrderItem> orderItems) {
        // userId, addressId and orderItems are annotated @NotNull and go into the mutation as
        // given, including the full list of order items.
        CreateOrderMutation mutation = CreateOrderMutation.builder()
                .userId(userId)
                .addressId(addressId)
                .orderItems(orderItems)
                .build();

        // mutate takes no response fetcher. Unlike most methods here, this chain ends after
        // compose, so results still arrive on the main thread but disposal stays on whichever
        // thread calls it.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(mutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<CreateOrderMutation.Data>, ObservableSource<CreateOrderMutation.Order>>) response -> {
                    if (response.data() != null) {
                        // The created order is read from the order field of the mutation's data.
                        CreateOrderMutation.Order order = response.data().order();
                        if (order != null) {
                            return Observable.just(order);
                        } else {
                            // A null order becomes an error, so subscribers reach onError and
                            // never see null.
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        // When data is null, the first GraphQL error message becomes the
                        // ApiException message.
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }));
    }

    /**
     * 商城模块获取订单列表
     */
    @Override
    public Observable <FetchOrdersQuery.Res> fetchOrders(@NotNull String userId, @NotNull OrderStatus status, int pageIndex, int pageSize) {
        // Filters orders by status and pages them with pageIndex and pageSize. All four values go
        // to the server unchanged.
        FetchOrdersQuery query = FetchOrdersQuery.builder()
                .userId(userId)
                .status(status)
                .pageIndex(pageIndex)
                .pageSize(pageSize).build();

        // Uses NETWORK_FIRST, so a failed network request may still emit a cached order page for
        // the same user, status and page values.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<FetchOrdersQuery.Data>, ObservableSource<FetchOrdersQuery.Res>>) response -> {
                    if (response.data() != null) {
                        FetchOrdersQuery.Res res = response.data().res();
                        // A non-null res is emitted as one item. A null res is reported as a data
                        // error, not as an empty page.
                        if (res != null) {
                            return Observable.just(res);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * 订单支付
     */
    @Override
    public Observable <PayOrderMutation.PayOrder> payOrder(PayOrderInput input) {
        // The caller builds the complete PayOrderInput, and this method only wraps it in the
        // mutation.
        PayOrderMutation mutation = PayOrderMutation.builder()
                .input(input).build();

        // The mutation runs with the client's default fetch, followed by the same io and
        // main-thread scheduling tail as the queries.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(mutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<PayOrderMutation.Data>, ObservableSource<PayOrderMutation.PayOrder>>) response -> {
                    if (response.data() != null) {
                        // Success depends on the payOrder field being present. A null field
                        // becomes a data-error ApiException.
                        PayOrderMutation.PayOrder payOrder = response.data().payOrder();
                        if (payOrder != null) {
                            return Observable.just(payOrder);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * 转账支付
     */
    @Override
    public Observable <CreateTransferMutation.CreateTransfer> payTransferShop(CreateTransferInput input) {
        // A transfer to the shop is sent as a separate createTransfer mutation built from the
        // caller's CreateTransferInput.
        CreateTransferMutation mutation = CreateTransferMutation.builder()
                .input(input).build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(mutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<CreateTransferMutation.Data>, ObservableSource<CreateTransferMutation.CreateTransfer>>) response -> {
                    if (response.data() != null) {
                        // The payload is read from the createTransfer field, and a null value is
                        // turned into a data-error ApiException.
                        CreateTransferMutation.CreateTransfer createTransfer = response.data().createTransfer();
                        if (createTransfer != null) {
                            return Observable.just(createTransfer);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * 删除订单变更数据
     */
    @Override
    public Observable <CancelOrderMutation.DeleteOrder> cancelOrder(@NotNull String id) {
        // Only the order id is sent. The payload comes back in the mutation's deleteOrder field.
        CancelOrderMutation mutation = CancelOrderMutation.builder().id(id).build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(mutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<CancelOrderMutation.Data>, ObservableSource<CancelOrderMutation.DeleteOrder>>) response -> {
                    if (response.data() != null) {
                        // The emitted object is whatever deleteOrder returns. Null means the
                        // server gave no result, and it is reported as a data error.
                        CancelOrderMutation.DeleteOrder order = response.data().deleteOrder();
                        if (order != null) {
                            return Observable.just(order);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Sends the order id, the new status and a description in one mutation. Emits the updateOrder
     * payload, or fails with ApiException when it is absent or the response carries errors.
     */
    @Override
    public Observable <UpdateOrderMutation.UpdateOrder> updateOrder(@NotNull String id, @NotNull OrderStatus status, String description) {
        UpdateOrderMutation mutation = UpdateOrderMutation.builder().id(id).status(status).description(description).build();

        // Has the same scheduling tail as the other mutations except createOrder: request on io,
        // check and delivery on the main thread, disposal on io.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(mutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<UpdateOrderMutation.Data>, ObservableSource<UpdateOrderMutation.UpdateOrder>>) response -> {
                    if (response.data() != null) {
                        com.elvitra.housekeeper.UpdateOrderMutation.UpdateOrder updateOrder = response.data().updateOrder();
                        if (updateOrder != null) {
                            return Observable.just(updateOrder);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Loads the coupons a shop offers for a given user. The parameters arrive as shopId then
     * userId, and the named builder setters map each one to the right variable.
     */
    @Override
    public Observable <List <FetchCouponsOfShopQuery.Coupon>> getCoupons(String shopId, String userId) {
        FetchCouponsOfShopQuery query = FetchCouponsOfShopQuery.builder().userId(userId).shopId(shopId).build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<FetchCouponsOfShopQuery.Data>, ObservableSource<List <FetchCouponsOfShopQuery.Coupon>>>) response -> {
                    if (response.data() != null) {
                        List <FetchCouponsOfShopQuery.Coupon> coupons = response.data().coupons();
                        // An absent coupon list is not an error here. It falls through to the
                        // empty list below, just as the recommends query does.
                        if (coupons != null) {
                            return Observable.just(coupons);
                        } else {
                            return Observable.just(new ArrayList <>());
                        }
                    } else if (response.errors().size() > 0) {
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Collects one coupon for a user. The coupon id and user id are packed into a
     * CollectCouponInput, which is passed straight to the mutation's constructor rather than to a
     * builder.
     */
    @Override
    public Observable <GetCouponMutation.CollectCoupon> giveCoupons(String couponId, String userId) {
        // The coupon id goes into the input's id field, which names the coupon being collected.
        CollectCouponInput input = CollectCouponInput.builder().id(couponId).userId(userId).build();
        GetCouponMutation mutation = new GetCouponMutation(input);

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(mutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<GetCouponMutation.Data>, ObservableSource<GetCouponMutation.CollectCoupon>>) response -> {
                    if (response.data() != null) {
                        // The result is read from collectCoupon. A null value becomes a data-error
                        // ApiException, so subscribers never receive null.
                        GetCouponMutation.CollectCoupon res = response.data().collectCoupon();
                        if (res != null) {
                            return Observable.just(res);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        // Only the first GraphQL error's message is surfaced to the caller.
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}
