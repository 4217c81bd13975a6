/*
 * Loads the user's default address and a goods detail, creates an order, pays it and makes a shop
 * transfer, passing each result to the attached order view. Each method starts one independent
 * request on a model, registers the Disposable with addSubscribe, and routes the reply to one view
 * callback. Errors go to loadDataError, except in the default-address lookup, which reports
 * through showNetErrorMsg. No id or result is kept between calls, so the caller passes values such
 * as the order id from one step to the next.
 */
package com.elvitra.housekeeper.ui.presenter.impl.order;

import com.elvitra.housekeeper.CreateOrderMutation;
import com.elvitra.housekeeper.CreateTransferMutation;
import com.elvitra.housekeeper.FetchDefaultAddressQuery;
import com.elvitra.housekeeper.PayOrderMutation;
import com.elvitra.housekeeper.RetrieveGoodsDetailInfoQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IAddressModel;
import com.elvitra.housekeeper.model.IGoodsModel;
import com.elvitra.housekeeper.model.IOrderModel;
import com.elvitra.housekeeper.model.impl.AddressModel;
import com.elvitra.housekeeper.model.impl.MallModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.CreateTransferInput;
import com.elvitra.housekeeper.type.OrderItem;
import com.elvitra.housekeeper.type.PAYMENTMETHOD;
import com.elvitra.housekeeper.type.PayOrderInput;
import com.elvitra.housekeeper.ui.presenter.IOrderPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IOrderView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class OrderPresenter extends RxPresenter<IOrderView> implements IOrderPresenter {
    /**
     * The two MallModel fields are separate instances, one used through its goods interface and
     * one through its order interface.
     */
    IAddressModel addressModel = new AddressModel();
    IGoodsModel iGoodsModel = new MallModel();
    IOrderModel iOrderModel = new MallModel();

    @Inject
    public OrderPresenter() {

    }


    @Override
    public void getDefaultAddress(String userId) {
        addressModel.getDefaultAddress(userId).subscribe(new HttpObserver<FetchDefaultAddressQuery.Address>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.showNetErrorMsg(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(FetchDefaultAddressQuery.Address data) {
                // The address id is passed along with five display fields, and any other field of
                // the reply is not used.
                mView.initAddress(data.id(), data.name(), data.phone(), data.province(), data.city(), data.address());
            }
        });
    }

    @Override
    public void queryGoodsDetail(String userId, String goodsId, String shopId) {
        iGoodsModel.goodsDetailQuery(userId, goodsId, shopId).subscribe(new HttpObserver<RetrieveGoodsDetailInfoQuery.Data>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.loadDataError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(RetrieveGoodsDetailInfoQuery.Data data) {
                // A reply without a product skips the product view, while initShopView is called
                // whatever shop() returns.
                if (data.product() != null)
                    mView.initProductView(data.product());
                mView.initShopView(data.shop());
            }
        });
    }


    @Override
    public void createOrder(@NotNull String userId, @NotNull String addressId, @NotNull List<OrderItem> items) {
        iOrderModel.createOrder(userId, addressId, items).subscribe(new HttpObserver<CreateOrderMutation.Order>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.loadDataError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(CreateOrderMutation.Order data) {
                // A null order reaches the view as a creation failure with a fixed message instead
                // of going to createOrderResult.
                if (data != null)
                    mView.createOrderResult(data);
                else
                    mView.loadDataError("订单创建失败");
            }
        });
    }

    @Override
    public void payOrder(String orderId, PAYMENTMETHOD paymentmethod) {
        // Only the order id and the payment method are set on the input before it is built.
        PayOrderInput pay = PayOrderInput.builder()
            .id(orderId)
            .paymentMethod(paymentmethod)
            .build();
        iOrderModel.payOrder(pay).subscribe(new HttpObserver<PayOrderMutation.PayOrder>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.loadDataError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(PayOrderMutation.PayOrder data) {
                mView.payOrderResult(data);
            }
        });
    }

    @Override
    public void payTransferShop(CreateTransferInput input) {
        // The transfer input arrives fully built from the caller and is passed to the model
        // unchanged.
        iOrderModel.payTransferShop(input).subscribe(new HttpObserver<CreateTransferMutation.CreateTransfer>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.loadDataError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(CreateTransferMutation.CreateTransfer data) {
                mView.payTransferResult(data);
            }
        });
    }
}
