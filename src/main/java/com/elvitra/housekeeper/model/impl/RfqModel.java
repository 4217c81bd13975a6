/*
 * Wraps the RFQ GraphQL operations as RxJava Observables: creating an RFQ, fetching a page of RFQs
 * and fetching one RFQ's detail. Each method builds its generated operation and runs it on the
 * Apollo client from ApolloClientUtil, starting on an io thread and delivering on the Android main
 * thread. Responses become either the result or an ApiException, which holds the first GraphQL
 * error message when data is null or else a fixed message. Queries use NETWORK_FIRST, while the
 * mutation keeps the client default. The class keeps no state between calls.
 */
package com.elvitra.housekeeper.model.impl;

import static com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_FIRST;

import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.CreateRFQMutation;
import com.elvitra.housekeeper.FetchRFQDetailQuery;
import com.elvitra.housekeeper.FetchRFQsQuery;
import com.elvitra.housekeeper.model.IRFQModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;
import com.elvitra.housekeeper.type.RFQCreateInput;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RfqModel implements IRFQModel {
    /**
     * The six arguments are copied into RFQCreateInput as given. Both lists are passed through
     * unchecked, so null or empty lists go to the server unchanged.
     */
    @Override
    public Observable<CreateRFQMutation.CreateRFQ> createRFQ(String vehicleSeries, String vehicleModel, List<String> vechicleAccessories, String description, List<String> rfqImages, String announcerId) {

        RFQCreateInput input = RFQCreateInput.builder()
                .vehicleSeries(vehicleSeries)
                .vehicleModel(vehicleModel)
                .vechicleAccessories(vechicleAccessories)
                .description(description)
                .rFQImages(rfqImages)
                .announcerId(announcerId).build();

        CreateRFQMutation createRFQMutation = new CreateRFQMutation(input);

        // Starts on an io thread when subscribed; transport failures surface as the Apollo call's
        // own error, not as ApiException.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(createRFQMutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(cache -> cache.flatMap(response -> {
                    // Data with a non-null createRFQ is emitted. Data with a null field gives the
                    // first fixed message, and only null data lets the first GraphQL error
                    // through.
                    if (response.data() != null) {
                        CreateRFQMutation.CreateRFQ data = response.data().createRFQ();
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
     * The signature takes pageSize before pageIndex, while the builder sets them in the other
     * order. For example, fetchRFQs(20, 1) requests page index 1 with a page size of 20. Neither
     * value is range-checked here.
     */
    @Override
    public Observable<FetchRFQsQuery.Rfqs> fetchRFQs(int pageSize, int pageIndex) {
        FetchRFQsQuery fetchRFQsQuery = FetchRFQsQuery
                .builder()
                .pageIndex(pageIndex)
                .pageSize(pageSize)
                .build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(fetchRFQsQuery).responseFetcher(NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(cache -> cache.flatMap(response -> {
                    // A null rfqs field with data present fails with the first fixed message
                    // rather than any GraphQL error.
                    if (response.data() != null) {
                        FetchRFQsQuery.Rfqs data = response.data().rfqs();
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
     * Emits the whole Data object instead of a single field, leaving its fields for the caller to
     * check.
     */
    @Override
    public Observable<FetchRFQDetailQuery.Data> fetchRFQDetail(String id) {
        FetchRFQDetailQuery fetchRFQDetailQuery = FetchRFQDetailQuery.builder().id(id).build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(fetchRFQDetailQuery)
                .responseFetcher(NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(cache -> cache.flatMap(response -> {

                    // Only null data is rejected. Any null field inside Data reaches the
                    // subscriber, and GraphQL errors are ignored whenever data is present.
                    if (response.data() != null) {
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
}
