/*
 * Declares order list calls. cancelOrder and updateOrder take the row position along with the
 * order id, and fetchOrders takes a numeric status and a refresh flag.
 */
package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.type.OrderStatus;

import org.jetbrains.annotations.NotNull;

/**
 * 订单列表
 */
public interface IOrderListPresenter {

    void cancelOrder(int position,String orderId);

    void updateOrder(int position, @NotNull String orderId, @NotNull OrderStatus orderStatus,String description);

    void fetchOrders( int orderStatus,boolean isRefresh);
}
