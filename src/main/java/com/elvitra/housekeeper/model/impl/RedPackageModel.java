/*
 * Exposes the red packet operations as RxJava Observables: listing packets, fetching one packet's
 * detail, grabbing a packet, listing the caller's grab records and sending a new packet. Each
 * method builds its generated operation, runs it on the Apollo client from ApolloClientUtil, and
 * turns the response into either the wanted value or an ApiException. The error is the first
 * GraphQL error message when data is null, or a fixed message otherwise. Queries use
 * NETWORK_FIRST, and mutations keep the client default. Work starts on an io thread and results
 * arrive on the Android main thread; no state is shared, so the methods may be called in any
 * order.
 */
package com.elvitra.housekeeper.model.impl;

import static com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_FIRST;

import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.GrabRedPacketMutation;
import com.elvitra.housekeeper.MyRedPacketRecordQuery;
import com.elvitra.housekeeper.RedPacketQuery;
import com.elvitra.housekeeper.RedPacketsQuery;
import com.elvitra.housekeeper.SendRedPacketMutation;
import com.elvitra.housekeeper.model.IRedPackageModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;
import com.elvitra.housekeeper.type.GrabRedPacketInput;
import com.elvitra.housekeeper.type.PAYMENTMETHOD;
import com.elvitra.housekeeper.type.SendRedPacketInput;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Stateless; each method creates its own operation and Observable on every call.
 */
public class RedPackageModel implements IRedPackageModel {

    /**
     * Lists red packets with a query that has no variables. An empty list is emitted as a normal
     * result; only a missing list is an error.
     */
    @Override
    public Observable<List<RedPacketsQuery.RedPacket>> queryRedPackets() {

        final RedPacketsQuery redPacketsQuery = RedPacketsQuery
                .builder()
                .build();

        // NETWORK_FIRST prefers a server answer and falls back to Apollo's cache only when the
        // network request fails.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .query(redPacketsQuery)
                .responseFetcher(NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(cache -> cache.flatMap(response -> {
                    // With data present, a null redPackets field raises the first fixed message,
                    // and any GraphQL errors alongside it are ignored.
                    if (response.data() != null) {
                        List<RedPacketsQuery.RedPacket> redList = response.data().redPackets();
                        if (redList != null) {
                            return Observable.just(redList);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        // Only the first error's message is kept when several are returned.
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
     * Fetches one packet by id, forwarding the id unchecked; a null or unknown id is left for the
     * server to answer.
     */
    @Override
    public Observable<RedPacketQuery.RedPacket> queryRedPacketDetail(String id) {
        RedPacketQuery redPacketQuery = RedPacketQuery.builder().id(id).build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(redPacketQuery)
                .responseFetcher(NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(cache -> cache.flatMap(response -> {
                    // A missing redPacket with data present gives the first fixed message; GraphQL
                    // errors are consulted only when data itself is null.
                    if (response.data() != null) {
                        RedPacketQuery.RedPacket detail = response.data().redPacket();
                        if (detail != null) {
                            return Observable.just(detail);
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
     * Wraps the packet id in GrabRedPacketInput, then in the mutation. It emits the whole Data
     * object rather than only the grabRedPacket field.
     */
    @Override
    public Observable<GrabRedPacketMutation.Data> grabRedPacket(String redPacketId) {
        GrabRedPacketInput input = GrabRedPacketInput.builder().redPacketId(redPacketId).build();
        GrabRedPacketMutation grabRedPacketMutation = GrabRedPacketMutation.builder().input(input).build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(grabRedPacketMutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(cache -> cache.flatMap(response -> {
                    // Succeeds only when both data and grabRedPacket are non-null. Data with a
                    // null grabRedPacket falls through to the error branches, unlike the other
                    // methods, which report a missing field with the first fixed message. Trace:
                    // data present, grabRedPacket null, errors empty → ApiException with the
                    // second fixed message; the same case with one error → that error's message.
                    if (response.data() != null
                            && response.data().grabRedPacket() != null) {

                        GrabRedPacketMutation.Data data = response.data();
                        if (data != null) {
                            return Observable.just(data);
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
     * The outer List is java.util.List, and MyRedPacketRecordQuery.List is the generated record
     * type that happens to share the name.
     */
    @Override
    public Observable<List<MyRedPacketRecordQuery.List>> myRedPacketRecord() {

        // The query is built inline with no variables, so each call sends the same request.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .query(MyRedPacketRecordQuery.builder()
                        .build())
                .responseFetcher(NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(cache -> cache.flatMap(response -> {
                    if (response.data() != null) {
                        // list() returns the records as a java.util.List; an empty result is
                        // emitted, and only null is turned into an error.
                        List<MyRedPacketRecordQuery.List> data = response.data().list();
                        if (data != null) {
                            return Observable.just(data);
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
     * Copies the four arguments into SendRedPacketInput unchanged. No range check happens here, so
     * a zero or negative quantity or totalFee reaches the server as given.
     */
    @Override
    public Observable<SendRedPacketMutation.SendRedPacket> sendRedPacket(PAYMENTMETHOD paymentmethod, String description, int quantity, int totalFee) {
        SendRedPacketInput input = SendRedPacketInput.builder()
                .paymentMethod(paymentmethod)
                .description(description)
                .quantity(quantity)
                .totalFee(totalFee)
                .build();

        // The input is built first because the mutation takes it as its single input value.
        SendRedPacketMutation sendRedPacketMutation = SendRedPacketMutation.builder()
                .input(input).build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .mutate(sendRedPacketMutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(cache -> cache.flatMap(response -> {
                    // A null sendRedPacket with data present gives the first fixed message; errors
                    // are read only when data is null.
                    if (response.data() != null) {
                        SendRedPacketMutation.SendRedPacket data = response.data().sendRedPacket();
                        if (data != null) {
                            return Observable.just(data);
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
}
