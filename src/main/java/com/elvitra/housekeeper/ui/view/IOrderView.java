/*
 * Callbacks for placing an order: the created order, the results of paying it and of a transfer,
 * the product and shop to show, and errors. Data-load errors and network error messages arrive
 * through separate callbacks. initAddress takes the chosen address as separate strings, each
 * marked @NotNull, so none of them may be passed as null.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.CreateOrderMutation;
import com.elvitra.housekeeper.CreateTransferMutation;
import com.elvitra.housekeeper.PayOrderMutation;
import com.elvitra.housekeeper.RetrieveGoodsDetailInfoQuery;
import com.elvitra.housekeeper.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface IOrderView extends BaseView {
    void createOrderResult(CreateOrderMutation.Order order);
    void payOrderResult(PayOrderMutation.PayOrder payOrder);
    void payTransferResult(CreateTransferMutation.CreateTransfer transfer);
    void initAddress(@NotNull String addressId, @NotNull String name, @NotNull String phone, @NotNull String province, @NotNull String city, @NotNull String address);
    void initProductView(RetrieveGoodsDetailInfoQuery.Product product);
    void initShopView(RetrieveGoodsDetailInfoQuery.Shop shop);
    void loadDataError(String cause);
    void showNetErrorMsg(String errorMsg);
}
