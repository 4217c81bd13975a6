/*
 * Sends withdrawal GraphQL queries and mutations through the shared Apollo client and turns each
 * response into an RxJava Observable of one payload object. Every method follows the same path: it
 * builds the operation from its arguments, wraps the Apollo call with Rx2Apollo, runs the request
 * on the IO scheduler, and then flatMaps the Response into either the payload or an ApiException.
 * Results and errors are delivered on the Android main thread. Queries ask for NETWORK_FIRST
 * fetching, while mutations keep the client's default. An HttpObserver subscriber can map these
 * ApiExceptions into ErrorBean values.
 */
package com.elvitra.housekeeper.model.impl;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.BindWithdrawBankMutation;
import com.elvitra.housekeeper.CancelWithdrawBankMutation;
import com.elvitra.housekeeper.CreateWithdrawMutation;
import com.elvitra.housekeeper.UpdateWithdrawMutation;
import com.elvitra.housekeeper.WithdrawBankQuery;
import com.elvitra.housekeeper.WithdrawDetailQuery;
import com.elvitra.housekeeper.WithdrawsRecordQuery;
import com.elvitra.housekeeper.model.IBindWithdrawBankModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;
import com.elvitra.housekeeper.type.BindWithdrawBankInput;
import com.elvitra.housekeeper.type.CreateWithdrawInput;
import com.elvitra.housekeeper.type.UpdateWithdrawInput;
import com.elvitra.housekeeper.type.WithdrawMethod;
import com.elvitra.housekeeper.type.WithdrawStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no state. Each call builds a fresh operation and a fresh Observable, and Rx2Apollo only
 * starts the Apollo call when that Observable is subscribed, so calling a method without
 * subscribing sends nothing.
 */
public class WithdrawModel implements IBindWithdrawBankModel {

    @Override
    public Observable<BindWithdrawBankMutation.BindWithdrawBank> bindWithdrawBank(String cnname, String alipayAccount, int code) {
        // cnname, alipayAccount and code go into the input object unchanged, with no null or empty
        // check here, so blank values are sent exactly as given.
        BindWithdrawBankInput bindWithdrawBankInput = BindWithdrawBankInput.builder().cnname(cnname).alipayAccount(alipayAccount).code(code).build();
        BindWithdrawBankMutation bindWithdrawBank = new BindWithdrawBankMutation(bindWithdrawBankInput);
        // A mutation is sent without a response fetcher, so it uses the client's default behaviour
        // rather than the NETWORK_FIRST choice the queries below make.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(bindWithdrawBank))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<BindWithdrawBankMutation.Data>, ObservableSource<BindWithdrawBankMutation.BindWithdrawBank>>) dataResponse -> {
                    // A non-null data object takes priority over the error list, so a response
                    // that carries both data and errors still succeeds whenever the payload field
                    // is present.
                    if (dataResponse.data() != null) {
                        BindWithdrawBankMutation.BindWithdrawBank bindWithdrawBank1 = dataResponse.data().bindWithdrawBank();
                        if (bindWithdrawBank1 != null) {
                            return Observable.just(bindWithdrawBank1);
                        } else {
                            // Data came back but the bindWithdrawBank field is null, so the stream
                            // fails with a fixed message, and any server errors in the same
                            // response are dropped.
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else {
                        // Only the first GraphQL error is used; a response with two errors yields
                        // an ApiException carrying just the message of errors[0].
                        if (dataResponse.errors().size() > 0) {
                            String errorMessage = dataResponse.errors().get(0).message();
                            return Observable.error(new ApiException(errorMessage));
                        }
                    }
                    // Reached only when data is null and the error list is empty, so the
                    // Observable still fails instead of completing without emitting an item.
                    return Observable.error(new ApiException("未知错误"));
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    @Override
    public Observable<WithdrawsRecordQuery.Res> withdrawsRecord(String userId, WithdrawStatus status, int pageSize, int pageIndex) {
        WithdrawsRecordQuery withdrawsRecord = WithdrawsRecordQuery.builder().userId(userId).status(status).pageSize(pageSize).pageIndex(pageIndex).build();
        // NETWORK_FIRST asks the server before looking at Apollo's cache for this query's result.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(withdrawsRecord).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<WithdrawsRecordQuery.Data>, ObservableSource<WithdrawsRecordQuery.Res>>) dataResponse -> {
                    if (dataResponse.data() != null) {
                        // Emits the whole res object, so callers get whatever paging fields the
                        // query selects, not just the list of records.
                        WithdrawsRecordQuery.Res res = dataResponse.data().res();
                        if (res != null) {
                            return Observable.just(res);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else {
                        if (dataResponse.errors().size() > 0) {
                            String errorMessage = dataResponse.errors().get(0).message();
                            return Observable.error(new ApiException(errorMessage));
                        }
                    }
                    return Observable.error(new ApiException("未知错误"));
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    @Override
    public Observable<WithdrawDetailQuery.Withdraw> withdrawDetail(String id) {
        WithdrawDetailQuery withdrawDetail = WithdrawDetailQuery.builder().id(id).build();
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(withdrawDetail).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<WithdrawDetailQuery.Data>, ObservableSource<WithdrawDetailQuery.Withdraw>>) dataResponse -> {

                    if (dataResponse.data() != null) {
                        WithdrawDetailQuery.Withdraw withdraw = dataResponse.data().withdraw();
                        if (withdraw != null) {
                            return Observable.just(withdraw);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else {
                        if (dataResponse.errors().size() > 0) {
                            // Same error rule as the other methods: only the first GraphQL error
                            // message is kept, and the status stays at whatever the one-argument
                            // ApiException constructor gives.
                            String errorMessage = dataResponse.errors().get(0).message();
                            return Observable.error(new ApiException(errorMessage));
                        }
                    }
                    return Observable.error(new ApiException("未知错误"));
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    @Override
    public Observable<CancelWithdrawBankMutation.CancelWithdrawBank> cancelWithdrawBank(String id) {
        // The id is set directly on the mutation builder, unlike bindWithdrawBank, which wraps its
        // arguments in a separate input object.
        CancelWithdrawBankMutation cancelWithdrawBankMutation = CancelWithdrawBankMutation.builder().id(id).build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(cancelWithdrawBankMutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<CancelWithdrawBankMutation.Data>, ObservableSource<CancelWithdrawBankMutation.CancelWithdrawBank>>) dataResponse -> {
                    // Success needs both data and its cancelWithdrawBank field to be non-null;
                    // either being null ends in one of the two error branches below.
                    if (dataResponse.data() != null) {
                        CancelWithdrawBankMutation.CancelWithdrawBank cancelWithdrawBank = dataResponse.data().cancelWithdrawBank();
                        if (cancelWithdrawBank != null) {
                            return Observable.just(cancelWithdrawBank);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else {
                        if (dataResponse.errors().size() > 0) {
                            String errorMessage = dataResponse.errors().get(0).message();
                            return Observable.error(new ApiException(errorMessage));
                        }
                    }
                    return Observable.error(new ApiException("未知错误"));
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    @Override
    public Observable<UpdateWithdrawMutation.UpdateWithdraw> updateWithdraw(String id, WithdrawStatus withdrawStatus, String rejectDesc) {
        // id, status and rejectDesc are nested inside an UpdateWithdrawInput. rejectDesc is passed
        // as given, including null, whatever status is chosen.
        UpdateWithdrawMutation updateWithdrawMutation = UpdateWithdrawMutation.builder().input(UpdateWithdrawInput.builder().id(id).status(withdrawStatus).rejectDesc(rejectDesc).build()).build();
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(updateWithdrawMutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<UpdateWithdrawMutation.Data>, ObservableSource<UpdateWithdrawMutation.UpdateWithdraw>>) dataResponse -> {
                    // The unwrapping order matches every other method here: the payload first,
                    // then the first server error, then a generic failure.
                    if (dataResponse.data() != null) {
                        UpdateWithdrawMutation.UpdateWithdraw updateWithdraw = dataResponse.data().updateWithdraw();
                        if (updateWithdraw != null) {
                            return Observable.just(updateWithdraw);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else {
                        if (dataResponse.errors().size() > 0) {
                            String errorMessage = dataResponse.errors().get(0).message();
                            return Observable.error(new ApiException(errorMessage));
                        }
                    }
                    return Observable.error(new ApiException("未知错误"));
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));

    }

    @Override
    public Observable<CreateWithdrawMutation.CreateWithdraw> createWithdraw(String userId, int totalCount, WithdrawMethod method, int code) {
        // totalCount, method and code are copied into CreateWithdrawInput unchanged. No check is
        // made here that totalCount is positive.
        CreateWithdrawMutation createWithdrawMutation = CreateWithdrawMutation.builder().input(CreateWithdrawInput.builder().userId(userId).totalCount(totalCount).method(method).code(code).build()).build();
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(createWithdrawMutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<CreateWithdrawMutation.Data>, ObservableSource<CreateWithdrawMutation.CreateWithdraw>>) dataResponse -> {
                    // A created withdrawal is emitted once and the stream then completes, because
                    // Observable.just emits a single item.
                    if (dataResponse.data() != null) {
                        CreateWithdrawMutation.CreateWithdraw createWithdraw = dataResponse.data().createWithdraw();
                        if (createWithdraw != null) {
                            return Observable.just(createWithdraw);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else {
                        if (dataResponse.errors().size() > 0) {
                            String errorMessage = dataResponse.errors().get(0).message();
                            return Observable.error(new ApiException(errorMessage));
                        }
                    }
                    return Observable.error(new ApiException("未知错误"));
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }

    @Override
    public Observable<WithdrawBankQuery.WithdrawBank> withdrawBank() {
        // Takes no arguments; the query builder is called with nothing set.
        WithdrawBankQuery withdrawBankQuery = WithdrawBankQuery.builder().build();
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(withdrawBankQuery).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<WithdrawBankQuery.Data>, ObservableSource<WithdrawBankQuery.WithdrawBank>>) dataResponse -> {
                    if (dataResponse.data() != null) {
                        WithdrawBankQuery.WithdrawBank withdrawBank = dataResponse.data().withdrawBank();
                        if (withdrawBank != null) {
                            return Observable.just(withdrawBank);
                        } else {
                            // The only error path in this class that passes a second constructor
                            // argument, -99. HttpObserver forwards a non -2 status as is, so a
                            // subscriber can tell a missing withdrawBank apart from the other
                            // failures.
                            return Observable.error(new ApiException("数据错误", -99));
                        }
                    } else {
                        if (dataResponse.errors().size() > 0) {
                            String errorMessage = dataResponse.errors().get(0).message();
                            return Observable.error(new ApiException(errorMessage));
                        }
                    }
                    // As elsewhere, reached only when data is null and no GraphQL errors were
                    // returned.
                    return Observable.error(new ApiException("未知错误"));
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()));
    }
}
