/*
 * Shows the list of orders for one status code, given when the fragment is created, and lets the
 * user act on each order from its buttons. newInstance stores the status in the arguments.
 * initView reads it into orderStatusValue, gives the adapter and list to the presenter, and starts
 * the first fetch through onRefresh. Button taps check the order's status before calling the
 * presenter or opening another screen. The IOrderListView callbacks then stop the spinner, show an
 * empty view, remove a cancelled row or fetch the whole list again.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitra.housekeeper.CancelOrderMutation;
import com.elvitra.housekeeper.FetchOrdersQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UpdateOrderMutation;
import com.elvitra.housekeeper.base.BaseMvpFragment;
import com.elvitra.housekeeper.type.OrderStatus;
import com.elvitra.housekeeper.ui.fragment.adapter.OrderListAdapter;
import com.elvitra.housekeeper.ui.home.CommentListActivity;
import com.elvitra.housekeeper.ui.home.ShopGoodsActivity;
import com.elvitra.housekeeper.ui.mall.GoodsPayOrderActivity;
import com.elvitra.housekeeper.ui.presenter.impl.order.OrderListPresenter;
import com.elvitra.housekeeper.ui.view.IOrderListView;
import com.elvitra.housekeeper.utils.MathMoney;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class OrderFragment extends BaseMvpFragment<OrderListPresenter> implements IOrderListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject
    OrderListAdapter orderListAdapter;

    /**
     * Status filter sent with every fetch; it stays 0 when the arguments have no "orderStatus"
     * key.
     */
    private int orderStatusValue = 0;

    /**
     * The status goes into the arguments bundle, which Android keeps when it recreates the
     * fragment, so initView can still read it then.
     */
    public static OrderFragment newInstance(int orderStatus) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // Must run before onRefresh at the end of this method, because the fetch uses
        // orderStatusValue.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("orderStatus")) {
            orderStatusValue = arguments.getInt("orderStatus", 0);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The divider is transparent, so it only adds divider_10 of spacing between order cards.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.transparent)).sizeResId(R.dimen.divider_10).build());

        // The presenter gets the adapter and the list here, before the first fetch.
        mPresenter.initPageAdapter(orderListAdapter, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The first load starts straight away, without a pull gesture.
        onRefresh();
    }

    @Override
    protected void initEvent() {
        // A button does something only for the statuses its branch checks; for any other status
        // the tap is ignored.
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops a quick second tap so the same action cannot be sent twice.
            if (ViewUtil.isFastDoubleClick()) return;

            // getData() is untyped here, so each item is cast back to an order.
            FetchOrdersQuery.Order order = (FetchOrdersQuery.Order) adapter.getData().get(position);
            OrderStatus orderStatus = order.status();
            switch (view.getId()) {
                case R.id.btn_left:
                    //取消
                    if (orderStatus == OrderStatus.PENDING) {
                        ViewUtil.showLoading(getActivity(), "");
                        // The tapped position goes along with the id so that cancelOrderSuccess
                        // can find the row again.
                        mPresenter.cancelOrder(position, order.id());
                    }
                    break;
                case R.id.btn_right:
                    // The right button pays for PENDING orders, confirms receipt for WAIT_RECEIPT
                    // and opens reviews for WAIT_EVALUATION.
                    if (orderStatus == OrderStatus.PENDING) {
                        try {
                            // The amount is the total minus the discount, e.g. "120.5" with a
                            // discount of 20.9 gives "99.6". A total that is not a number is
                            // caught below, and then no payment screen opens.
                            GoodsPayOrderActivity.show(getActivity(), order.id(),
                                    MathMoney.sub(order.totalCount(), order.discount().toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (orderStatus == OrderStatus.WAIT_RECEIPT) {
                        //确定收货
                        ViewUtil.showLoading(getActivity(), "");
                        // Moves the order to WAIT_EVALUATION; on success updateOrderSuccess
                        // fetches the whole list again.
                        mPresenter.updateOrder(position, order.id(), OrderStatus.WAIT_EVALUATION, "");
                    } else if (orderStatus == OrderStatus.WAIT_EVALUATION) {
                        //评价: the reviews of the order's shop, where one is written
                        CommentListActivity.show(getActivity(), order.orderDetail().get(0).shop().id());
                    }
                    break;
                case R.id.tv_name:
                    // Only the first detail line's shop is opened.
                    FetchOrdersQuery.OrderDetail orderDetail = order.orderDetail().get(0);
                    ShopGoodsActivity.show(getActivity(), orderDetail.shop().id());
                    break;
            }
        });

        orderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastDoubleClick())
                return;
        });
    }

    @Override
    public void loadingSuccess(boolean hasData) {
        // The callback can arrive after the activity is finishing; then no views are touched.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (!hasData) {
                TextView tvPrompt = new TextView(mContext);
                tvPrompt.setText("暂无数据");
                // rootView is passed as the parent used to inflate the empty-data layout.
                orderListAdapter.setEmptyView(R.layout.item_empty_data, (ViewGroup) rootView);
            }
        }
    }

    @Override
    public void cancelOrderSuccess(int position, CancelOrderMutation.DeleteOrder cancelOrder) {
        List<FetchOrdersQuery.Order> list = orderListAdapter.getData();
        // Removes the row only if the position is still in range and still holds the cancelled id.
        // For example, position 3 in a 3-item list gives 2 >= 3, which is false, so nothing is
        // removed.
        if (list.size() - 1 >= position && list.get(position).id().equals(cancelOrder.id())) {
            orderListAdapter.remove(position);
        }
    }

    @Override
    public void updateOrderSuccess(int position, UpdateOrderMutation.UpdateOrder updateOrder) {
        // The position is not used; the list is fetched again with the same status filter.
        onRefresh();
    }

    @Override
    public void loadError(String msg) {
        // Only stops the spinner; msg is not shown.
        mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        // Serves pull-to-refresh, the first load and the reload after an update.
        mPresenter.fetchOrders(orderStatusValue, true);
    }
}
