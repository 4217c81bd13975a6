/*
 * Lists, creates, updates and deletes a user's addresses through an address model, reporting to
 * the attached address view. Each method starts one request, registers its Disposable with
 * addSubscribe, sends any error message to initAddressError, and on success calls one view
 * callback. The three mutations call back only when the reply's status() is true. A false status
 * ends with no call to the view at all, so the view then gets neither a result nor an error.
 */
package com.elvitra.housekeeper.ui.presenter.impl.user;

import com.apollographql.apollo.api.Input;
import com.elvitra.housekeeper.CreateAddressMutation;
import com.elvitra.housekeeper.DeleteAddressMutation;
import com.elvitra.housekeeper.FetchAddressQuery;
import com.elvitra.housekeeper.UpdateAddressMutation;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IAddressModel;
import com.elvitra.housekeeper.model.impl.AddressModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.IAddressPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IAddressView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class AddressPresenter extends RxPresenter<IAddressView> implements IAddressPresenter {

    /**
     * One model shared by every method here, created with the presenter rather than injected.
     */
    IAddressModel iAddressModel = new AddressModel();

    @Inject
    public AddressPresenter() {

    }


    @Override
    public void getAddress(String userId) {
        iAddressModel.getAddress(userId).subscribe(new HttpObserver<List<FetchAddressQuery.Address>>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.initAddressError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(List<FetchAddressQuery.Address> datas) {
                // The list goes to the view as received, with no filtering or sorting here.
                mView.initAddressList(datas);
            }
        });
    }

    @Override
    public void getDefaultAddress(String userId) {

    }

    @Override
    public void createAddress(@NotNull String userId, @NotNull String name, @NotNull String phone, @NotNull String province, @NotNull String city, @NotNull String area, @NotNull String address, boolean defaultStatus) {
        // The new address and its default flag are sent as plain values, unlike updateAddress,
        // which wraps each one.
        iAddressModel.createAddress(userId, name, phone, province, city, area, address, defaultStatus).subscribe(new HttpObserver<CreateAddressMutation.CreateAddress>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.initAddressError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(CreateAddressMutation.CreateAddress data) {
                if (data.status())
                    mView.addAddressResult();
            }
        });
    }

    @Override
    public void deleteAddress(String addressId) {
        // Only the address id is needed to delete.
        iAddressModel.deleteAddress(addressId).subscribe(new HttpObserver<DeleteAddressMutation.DeleteAddress>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.initAddressError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(DeleteAddressMutation.DeleteAddress data) {
                if (data.status())
                    mView.deleteAddressResult();
            }
        });
    }

    @Override
    public void updateAddress(@NotNull String addressId, @NotNull String name, @NotNull String phone, @NotNull String province, @NotNull String city, @NotNull String area, @NotNull String address, boolean defaultStatus) {
        // Every field, including the boolean default flag, is wrapped with Input.optional and sent
        // in one update, so this method passes all seven values, not only the ones that changed.
        iAddressModel.updateAddress(addressId, Input.optional(name), Input.optional(phone), Input.optional(province), Input.optional(city),
                Input.optional(area), Input.optional(address), Input.optional(defaultStatus)).subscribe(new HttpObserver<UpdateAddressMutation.UpdateAddress>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.initAddressError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(UpdateAddressMutation.UpdateAddress data) {
                if (data.status())
                    mView.updateAddressResult();
            }
        });
    }
}
