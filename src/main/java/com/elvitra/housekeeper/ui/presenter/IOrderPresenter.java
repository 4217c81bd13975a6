/*
 * Declares checkout calls: creating an order from a user, an address and order items, loading
 * goods detail and the default address, paying an order with a payment method, and paying a shop
 * by transfer. createOrder marks all three of its arguments non-null.
 */
package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.type.CreateTransferInput;
import com.elvitra.housekeeper.type.OrderItem;
import com.elvitra.housekeeper.type.PAYMENTMETHOD;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IOrderPresenter {


    void createOrder(@NotNull String userId,
                          @NotNull String addressId,
                          @NotNull List<OrderItem> items);

    void queryGoodsDetail(String userId, String goodsId, String shopId);

    void getDefaultAddress(String id);

    void payTransferShop(CreateTransferInput createTransferInput);

    void payOrder(String id,PAYMENTMETHOD method);
}
