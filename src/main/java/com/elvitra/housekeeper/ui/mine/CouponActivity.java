/*
 * Shows a pull-to-refresh list of coupons for the logged-in user and lets the user collect a
 * coupon by tapping it. initView sets up the list and starts the first load through onRefresh,
 * which asks the injected presenter for coupons using the current user's id. The presenter answers
 * through loadingSuccess or loadError, and both of these stop the refresh spinner. A tap on a
 * coupon whose status is null asks the presenter to give that coupon to the user, and giveSuccess
 * then reloads the whole list.
 */
package com.elvitra.housekeeper.ui.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.elvitra.housekeeper.FetchCouponsOfShopQuery;
import com.elvitra.housekeeper.GetCouponMutation;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.mall.adapter.CouponAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.CouponPresenter;
import com.elvitra.housekeeper.ui.view.IMyCouponView;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * 优惠券
 */
public class CouponActivity extends BaseMvpActivity<CouponPresenter> implements IMyCouponView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    CouponAdapter couponAdapter;

    /**
     * Passes the intent to the caller's startActivityCheckLogin instead of starting the activity
     * directly.
     */
    public static void show(BaseActivity context) {
        context.startActivityCheckLogin(new Intent(context, CouponActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mTitle.setTitleGoBack("优惠券");
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.white))
                .sizeResId(R.dimen.divider_13)
                .build());
        mRecyclerView.setAdapter(couponAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Shows a loading indicator and then starts the first fetch at once, without waiting for a
        // pull gesture.
        ViewUtil.showLoading(this, "");

        onRefresh();
    }

    @Override
    protected void initEvent() {
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only coupons whose status() is null go to giveCoupons, so a tap on a coupon with any
            // status set does nothing. The user id is read from the stored config at the moment of
            // the tap.
            if (couponAdapter.getItem(position).status() == null)
                mPresenter.giveCoupons(couponAdapter.getItem(position).id(), ConfigUtil.getConfig().getUserInfo().getId());
        });
    }

    @Override
    public void loadingSuccess(List<FetchCouponsOfShopQuery.Coupon> mData) {
        mSwipeRefreshLayout.setRefreshing(false);
        // setNewData runs before the empty check, so a null or empty result still replaces the old
        // rows. The empty view is added only in that case.
        couponAdapter.setNewData(mData);
        if (null == mData || mData.size() == 0) {
            View empty = LayoutInflater.from(this).inflate(R.layout.item_empty_data, null);
            couponAdapter.setEmptyView(empty);
        }
    }

    @Override
    public void giveSuccess(GetCouponMutation.CollectCoupon data) {
        // Reloads the full list after a successful collect, so the tapped coupon's new state comes
        // from the server and is not patched locally.
        onRefresh();
    }

    @Override
    public void loadError(String msg) {
        // Only stops the spinner. The message is not shown and the current rows stay on screen.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.getCoupon(ConfigUtil.getConfig().getUserInfo().getId());
    }
}
