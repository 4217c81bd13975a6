/*
 * Loads a paged list of the current user's orders filtered by a numeric status code, and cancels
 * or updates single orders, reporting each result to the attached list view. The public
 * fetchOrders records the status code, then either resets the paging or advances it through the
 * base page presenter. It then calls the private fetchOrders, which maps the code to an
 * OrderStatus and requests the page from the order model. nextPage reuses the recorded code, so
 * later pages keep the filter of the last fetchOrders call. Every request hands its Disposable to
 * addSubscribe, and every error message goes to the view's loadError.
 */
package com.elvitra.housekeeper.ui.presenter.impl.order;

import com.elvitra.housekeeper.CancelOrderMutation;
import com.elvitra.housekeeper.FetchOrdersQuery;
import com.elvitra.housekeeper.UpdateOrderMutation;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.model.IOrderModel;
import com.elvitra.housekeeper.model.impl.MallModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.OrderStatus;
import com.elvitra.housekeeper.ui.presenter.IOrderListPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPagePresenter;
import com.elvitra.housekeeper.ui.view.IOrderListView;
import com.elvitra.housekeeper.utils.ViewUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class OrderListPresenter extends RxPagePresenter<IOrderListView> implements IOrderListPresenter {

    /**
     * Each presenter builds its own MallModel here, and the injected constructor sets nothing, so
     * this one model serves listing, cancelling and updating.
     */
    private IOrderModel iOrderModel = new MallModel();
    /**
     * Last status code given to the public fetchOrders, sent again by nextPage; it starts at 0,
     * which getOrderStatus turns into null if nextPage runs before any fetchOrders call.
     */
    private int orderStatus;

    @Inject
    public OrderListPresenter() {

    }

    /**
     * Requests one page for the user id held in ConfigUtil, using the page numbers it is given and
     * changing no paging state itself.
     */
    private void fetchOrders(int orderStatus, int currentPage, int pageSize) {
        // The int code is converted here, so a code outside 1 to 5 is sent as a null status.
        iOrderModel.fetchOrders(ConfigUtil.getConfig().getUserInfo().getId(), getOrderStatus(orderStatus), currentPage, pageSize)
                .subscribe(new HttpObserver<FetchOrdersQuery.Res>() {
                    @Override
                    protected void onError(ErrorBean bean) {
                        mView.loadError(bean.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(FetchOrdersQuery.Res orderInfo) {
                        // The orders and total count go to the base page presenter first, then the
                        // view is told whether anything exists: a total of 0 reports false, a
                        // total of 12 reports true.
                        loadPageData(orderInfo.orders(), orderInfo.pageInfo().total());
                        mView.loadingSuccess(orderInfo.pageInfo().total() > 0);
                    }
                });
    }

    @Override
    public void nextPage() {
        // The base nextPage runs before getCurrentPage is read, so the request uses whatever page
        // the base step leaves current.
        super.nextPage();
        fetchOrders(orderStatus, getCurrentPage(), getPageSize());
    }

    @Override
    public void fetchOrders(int orderStatus, boolean isRefresh) {
        // Stored before the request so a later nextPage call repeats this filter.
        this.orderStatus = orderStatus;
        if (isRefresh) {
            refreshPage();
        } else {
            // super.nextPage is called rather than this.nextPage, because the override sends its
            // own request and this method already sends one below.
            super.nextPage();
        }
        fetchOrders(orderStatus, getCurrentPage(), getPageSize());
    }

    @Override
    public void cancelOrder(final int position, String orderId) {
        // position plays no part in the request; it is handed back with the result so the view can
        // update that row.
        iOrderModel.cancelOrder(orderId).subscribe(new HttpObserver<CancelOrderMutation.DeleteOrder>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.loadError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(CancelOrderMutation.DeleteOrder deleteOrder) {
                mView.cancelOrderSuccess(position, deleteOrder);
            }

            @Override
            public void onComplete() {
                // The loading indicator is hidden once the stream completes.
                ViewUtil.hideLoading();
            }
        });
    }

    @Override
    public void updateOrder(final int position, @NotNull String orderId, @NotNull OrderStatus orderStatus, String description) {
        // Unlike the list query, the status goes straight through as an OrderStatus, with no code
        // conversion.
        iOrderModel.updateOrder(orderId, orderStatus, description).subscribe(new HttpObserver<UpdateOrderMutation.UpdateOrder>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.loadError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(UpdateOrderMutation.UpdateOrder updateOrder) {
                mView.updateOrderSuccess(position, updateOrder);
            }

            @Override
            public void onComplete() {
                ViewUtil.hideLoading();
            }
        });
    }

    /**
     * Maps the numeric code to a status: 1 gives PENDING and 5 gives WAIT_REFUND, while any other
     * code, such as 0 or 6, falls out of the switch and returns null.
     */
    public OrderStatus getOrderStatus(int status) {
        switch (status) {
            case 1:
                return OrderStatus.PENDING;
            case 2:
                return OrderStatus.WAIT_SHIP;
            case 3:
                return OrderStatus.WAIT_RECEIPT;
            case 4:
                return OrderStatus.WAIT_EVALUATION;
            case 5:
                return OrderStatus.WAIT_REFUND;
        }
        return null;
    }
}
