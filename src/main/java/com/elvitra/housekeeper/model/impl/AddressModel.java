/*
 * Reads and writes a user's addresses through GraphQL: the full address list, the default address,
 * and create, delete and partial-update mutations. Each method builds its operation, runs it
 * through the shared Apollo client on the io scheduler, and unwraps the Response on the main
 * thread into the payload or an ApiException carrying the first GraphQL error message. A missing
 * payload is handled per method: a null list becomes an empty list, a missing default address
 * completes with no item, and a null mutation result fails with the data-error ApiException. The
 * two queries use NETWORK_FIRST; the mutations set no response fetcher.
 */
package com.elvitra.housekeeper.model.impl;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.CreateAddressMutation;
import com.elvitra.housekeeper.DeleteAddressMutation;
import com.elvitra.housekeeper.FetchAddressQuery;
import com.elvitra.housekeeper.FetchDefaultAddressQuery;
import com.elvitra.housekeeper.UpdateAddressMutation;
import com.elvitra.housekeeper.model.IAddressModel;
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
 * 地址数据管理类
 */
public class AddressModel implements IAddressModel {

    /**
     * Emits one list of the user's addresses on success; the userId goes into the query variable
     * unchanged, and results come from the network with the Apollo cache as fallback when the
     * request fails.
     */
    @Override
    public Observable<List<FetchAddressQuery.Address>> getAddress(final String userId) {
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .query(FetchAddressQuery.builder().userId(userId).build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<FetchAddressQuery.Data>,
                        List<FetchAddressQuery.Address>>() {
                    @Override
                    public ObservableSource<List<FetchAddressQuery.Address>> apply(
                            Observable<Response<FetchAddressQuery.Data>> upstream) {
                        // Here the scheduler calls sit inside the transformer and act on the
                        // flatMap result, so the returned Observable carries io subscription,
                        // main-thread delivery and io disposal.
                        return upstream.flatMap(new Function<Response<FetchAddressQuery.Data>,
                                ObservableSource<List<FetchAddressQuery.Address>>>() {
                            @Override
                            public ObservableSource<List<FetchAddressQuery.Address>> apply(
                                    Response<FetchAddressQuery.Data> data) throws Exception {

                                // Data wins over errors: if the response has data, its error list
                                // is not looked at.
                                if (data.data() != null) {
                                    List<FetchAddressQuery.Address> list = data.data().address();
                                    if (list != null) {
                                        return Observable.just(list);
                                    } else {
                                        // A null address field is turned into a new empty
                                        // ArrayList, so when the server sends null, onNext
                                        // receives an empty list and subscribers can iterate
                                        // without a null check.
                                        return Observable.just(new ArrayList<FetchAddressQuery.Address>());
                                    }
                                }

                                // With no data, only the first error message is surfaced; an empty
                                // error list leads to the unknown-error ApiException below.
                                if (data.errors().size() > 0) {
                                    return Observable.error(new ApiException(data.errors().get(0).message()));
                                }
                                return Observable.error(new ApiException("未知错误"));
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io());
                    }
                });
    }

    /**
     * Emits at most one address: the user's default as the server returns it, or nothing at all
     * when that field is null.
     */
    @Override
    public Observable<FetchDefaultAddressQuery.Address> getDefaultAddress(final String userId) {
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .query(FetchDefaultAddressQuery.builder().userId(userId).build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<FetchDefaultAddressQuery.Data>,
                        FetchDefaultAddressQuery.Address>() {
                    @Override
                    public ObservableSource<FetchDefaultAddressQuery.Address> apply(
                            Observable<Response<FetchDefaultAddressQuery.Data>> upstream) {
                        return upstream.flatMap(new Function<Response<FetchDefaultAddressQuery.Data>,
                                ObservableSource<FetchDefaultAddressQuery.Address>>() {
                            @Override
                            public ObservableSource<FetchDefaultAddressQuery.Address> apply(Response<FetchDefaultAddressQuery.Data> data) throws Exception {
                                if (data.data() != null) {
                                    FetchDefaultAddressQuery.Address list = data.data().address();
                                    if (list != null) {
                                        return Observable.just(list);
                                    } else {
                                        // An empty Observable completes without calling onNext, so
                                        // a subscriber that waits only in onNext for the default
                                        // address is never called; it must treat onComplete with
                                        // no item as having no default.
                                        return Observable.empty();
                                    }
                                }

                                // Reached only when data is null; the first error message becomes
                                // the ApiException text.
                                if (data.errors().size() > 0) {
                                    return Observable.error(new ApiException(data.errors().get(0).message()));
                                }
                                return Observable.error(new ApiException("未知错误"));
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io());
                    }
                });
    }

    /**
     * Sends every field of a new address; the strings are annotated NotNull and isDefault is a
     * primitive, so all eight values are always set on the mutation. Emits the created address, or
     * the data-error ApiException when the server returns data without one.
     */
    @Override
    public Observable<CreateAddressMutation.CreateAddress> createAddress(@NotNull final String userId,
                                                                         @NotNull final String name,
                                                                         @NotNull final String phone,
                                                                         @NotNull final String province,
                                                                         @NotNull final String city,
                                                                         @NotNull final String district,
                                                                         @NotNull final String detailAddress,
                                                                         final boolean isDefault) {

        // detailAddress is sent as the mutation's address variable; the other parameters map to
        // variables of the same name.
        CreateAddressMutation mutation = CreateAddressMutation.builder()
                .userId(userId)
                .name(name)
                .phone(phone)
                .province(province)
                .city(city)
                .district(district)
                .address(detailAddress)
                .isDefault(isDefault)
                .build();

        // Scheduling is set only before compose here: the call starts on io and the flatMap below
        // runs on the main thread.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .mutate(mutation))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<CreateAddressMutation.Data>, CreateAddressMutation.CreateAddress>() {
                    @Override
                    public ObservableSource<CreateAddressMutation.CreateAddress> apply(Observable<Response<CreateAddressMutation.Data>> upstream) {
                        return upstream.flatMap(new Function<Response<CreateAddressMutation.Data>, ObservableSource<CreateAddressMutation.CreateAddress>>() {
                            @Override
                            public ObservableSource<CreateAddressMutation.CreateAddress> apply(Response<CreateAddressMutation.Data> data) throws Exception {
                                // A response with data but a null createAddress field fails with
                                // the data-error ApiException even if the error list explains the
                                // failure.
                                if (data.data() != null) {
                                    CreateAddressMutation.CreateAddress address = data.data().createAddress();
                                    if (address != null) {
                                        return Observable.just(address);
                                    } else {
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                }

                                // Only the first error message is kept; any further errors in the
                                // list are dropped.
                                if (data.errors().size() > 0) {
                                    return Observable.error(new ApiException(data.errors().get(0).message()));
                                }

                                return Observable.error(new ApiException("未知错误"));
                            }
                        });
                    }
                });
    }

    /**
     * Deletes the address with the given id and emits the deleteAddress payload the server sends
     * back.
     */
    @Override
    public Observable<DeleteAddressMutation.DeleteAddress> deleteAddress(String id) {
        DeleteAddressMutation deleteMutation = DeleteAddressMutation
                .builder()
                .id(id)
                .build();

        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient().mutate(deleteMutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<DeleteAddressMutation.Data>, DeleteAddressMutation.DeleteAddress>() {
                    @Override
                    public ObservableSource<DeleteAddressMutation.DeleteAddress> apply(Observable<Response<DeleteAddressMutation.Data>> upstream) {
                        return upstream.flatMap(new Function<Response<DeleteAddressMutation.Data>, ObservableSource<DeleteAddressMutation.DeleteAddress>>() {
                            @Override
                            public ObservableSource<DeleteAddressMutation.DeleteAddress> apply(Response<DeleteAddressMutation.Data> data) throws Exception {
                                // Data is checked first; a null deleteAddress inside it fails with
                                // the data-error ApiException instead of completing silently.
                                if (data.data() != null) {
                                    DeleteAddressMutation.DeleteAddress address = data.data().deleteAddress();
                                    if (address != null) {
                                        return Observable.just(address);
                                    } else {
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                }

                                // Without data, the first GraphQL error becomes the ApiException
                                // message; an empty error list gives the unknown-error
                                // ApiException.
                                if (data.errors().size() > 0) {
                                    return Observable.error(new ApiException(data.errors().get(0).message()));
                                }

                                return Observable.error(new ApiException("未知错误"));
                            }
                        });
                    }
                });
    }

    /**
     * Each Input is passed on as it is, so absent Inputs stay absent in the mutation.
     */
    @Override
    public Observable<UpdateAddressMutation.UpdateAddress> updateAddress(@NotNull final String id,
                                                                         @NotNull Input<String> name,
                                                                         @NotNull Input<String> phone,
                                                                         @NotNull Input<String> province,
                                                                         @NotNull Input<String> city,
                                                                         @NotNull Input<String> district,
                                                                         @NotNull Input<String> detailAddress,
                                                                         @NotNull Input<Boolean> isDefault) {
        // Only id goes through a plain setter and is always sent; the other seven fields use the
        // Input setters, so a caller changing just the phone passes Input.absent() for the other
        // six.
        UpdateAddressMutation updateMutation = UpdateAddressMutation
                .builder()
                .id(id)
                .nameInput(name)
                .phoneInput(phone)
                .provinceInput(province)
                .cityInput(city)
                .districtInput(district)
                .addressInput(detailAddress)
                .isDefaultInput(isDefault)
                .build();

        // As with the other mutations here, no fetcher is set and the Response is unwrapped on the
        // main thread after observeOn.
        return Rx2Apollo.from(ApolloClientUtil.getInstance().apolloClient()
                .mutate(updateMutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableTransformer<Response<UpdateAddressMutation.Data>, UpdateAddressMutation.UpdateAddress>() {
                    @Override
                    public ObservableSource<UpdateAddressMutation.UpdateAddress> apply(Observable<Response<UpdateAddressMutation.Data>> upstream) {
                        return upstream.flatMap(new Function<Response<UpdateAddressMutation.Data>, ObservableSource<UpdateAddressMutation.UpdateAddress>>() {
                            @Override
                            public ObservableSource<UpdateAddressMutation.UpdateAddress> apply(Response<UpdateAddressMutation.Data> data) throws Exception {
                                // A null updateAddress payload with data present fails with the
                                // data-error ApiException.
                                if (data.data() != null) {
                                    UpdateAddressMutation.UpdateAddress address = data.data().updateAddress();
                                    if (address != null) {
                                        return Observable.just(address);
                                    } else {
                                        return Observable.error(new ApiException("数据错误"));
                                    }
                                }

                                // Errors are read only when data is null; the first message is
                                // surfaced and an empty list yields the unknown-error
                                // ApiException.
                                if (data.errors().size() > 0) {
                                    return Observable.error(new ApiException(data.errors().get(0).message()));
                                }

                                return Observable.error(new ApiException("未知错误"));
                            }
                        });
                    }
                });
    }
}
