/*
 * Orders for a user are listed in pages by status, created from items and an address, and updated
 * or cancelled by id. They are paid through prebuilt input objects, either as an order payment or
 * as a transfer to a shop.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.CancelOrderMutation;
import com.elvitra.housekeeper.CreateOrderMutation;
import com.elvitra.housekeeper.CreateTransferMutation;
import com.elvitra.housekeeper.FetchOrdersQuery;
import com.elvitra.housekeeper.PayOrderMutation;
import com.elvitra.housekeeper.UpdateOrderMutation;
import com.elvitra.housekeeper.type.CreateTransferInput;
import com.elvitra.housekeeper.type.OrderItem;
import com.elvitra.housekeeper.type.OrderStatus;
import com.elvitra.housekeeper.type.PayOrderInput;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IOrderModel {

    Observable<FetchOrdersQuery.Res> fetchOrders(@NotNull String userId, @NotNull OrderStatus status,
                                                 int page, int size);

    /**
     * Cancelling uses the delete mutation, so the response is the DeleteOrder type.
     */
    Observable<CancelOrderMutation.DeleteOrder> cancelOrder(@NotNull String id);

    Observable<UpdateOrderMutation.UpdateOrder> updateOrder(@NotNull String id, @NotNull OrderStatus status, String remark);

    /**
     * An order belongs to one user and one address; all items in the list go into that single order.
     */
    Observable<CreateOrderMutation.Order> createOrder(@NotNull String userId, @NotNull String addressId,
                                                      @NotNull List<OrderItem> orderItem);

    /**
     * All payment details come in one schema input object.
     */
    Observable<PayOrderMutation.PayOrder> payOrder(PayOrderInput payOrderInput);

    Observable<CreateTransferMutation.CreateTransfer> payTransferShop(CreateTransferInput createTransferInput);
}
