/*
 * Adds phone records and pages through them over GraphQL, with each operation exposed as an
 * Observable. addPhoneRecord packs phone, shop id and user id into a CreatePhoneRecordInput and
 * sends a mutation. queryPhoneRecord sends a paged query with NETWORK_FIRST. Both map the response
 * to a single payload or an ApiException. In both, the request starts on io, the result is checked
 * and delivered on the main thread, and disposal runs on io.
 */
package com.elvitra.housekeeper.model.impl;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.AddPhoneRecordMutation;
import com.elvitra.housekeeper.PhoneRecordsQuery;
import com.elvitra.housekeeper.model.IPhoneRecordModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;
import com.elvitra.housekeeper.type.CreatePhoneRecordInput;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 通讯模块网络请求处理类
 */
public class PhoneRecordModel implements IPhoneRecordModel {
    /**
     * 通讯模块添加电话记录
     */
    @Override
    public Observable<AddPhoneRecordMutation.CreatePhoneRecord> addPhoneRecord(String userId, String phone, String shopId, boolean registerAtomMall, String remark) {
        // The input carries only the phone number, shop id and user id, each passed through as
        // given.
        CreatePhoneRecordInput input = CreatePhoneRecordInput.builder()
                .phone(phone)
                .shopId(shopId)
                .userId(userId)
                .build();
        // The mutation takes the whole input object as its single variable.
        AddPhoneRecordMutation mutation = AddPhoneRecordMutation.builder().input(input).build();

        // The mutation runs with the client's default fetch. The first subscribeOn(io) decides
        // where the request starts.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(mutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<AddPhoneRecordMutation.Data>, ObservableSource<AddPhoneRecordMutation.CreatePhoneRecord>>) response -> {
                    if (response.data() != null) {
                        // The new record is read from createPhoneRecord, and a null value is
                        // reported as a data error.
                        AddPhoneRecordMutation.CreatePhoneRecord createPhoneRecord = response.data().createPhoneRecord();
                        if (createPhoneRecord != null) {
                            return Observable.just(createPhoneRecord);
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
     * 通讯模块电话记录列表查询
     */
    @Override
    public Observable<PhoneRecordsQuery.PhoneRecords> queryPhoneRecord(int pageIndex, int pageSize, boolean registerAtomMall) {
        // Sends only pageIndex and pageSize, unchanged and with no range check here.
        PhoneRecordsQuery query = PhoneRecordsQuery.builder()
                .pageIndex(pageIndex)
                .pageSize(pageSize).build();
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> observable.flatMap((Function<Response<PhoneRecordsQuery.Data>, ObservableSource<PhoneRecordsQuery.PhoneRecords>>) response -> {
                    // The phoneRecords null test is part of this condition. So data without
                    // phoneRecords falls through to the error branches, giving the first GraphQL
                    // error message or the unknown-error message rather than the data-error
                    // message.
                    if (response.data() != null && response.data().phoneRecords() != null) {
                        PhoneRecordsQuery.PhoneRecords phoneRecords = response.data().phoneRecords();
                        if (phoneRecords != null) {
                            return Observable.just(phoneRecords);
                        } else {
                            return Observable.error(new ApiException("数据错误"));
                        }
                    } else if (response.errors().size() > 0) {
                        // Only the first GraphQL error message is kept when the records could not
                        // be read.
                        return Observable.error(new ApiException(response.errors().get(0).message()));
                    } else {
                        // Reached when records are missing and the server listed no errors. The
                        // subscriber still receives an ApiException instead of an empty
                        // completion.
                        return Observable.error(new ApiException("未知错误"));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}
