/*
 * Shows the red packets the current user has grabbed, loaded through RedPackagesPresenter into an
 * injected adapter, with pull-to-refresh. initView builds the list, shows the loading dialog and
 * starts the first load. Every load ends in either initMyRedPacketList or loadError, and both
 * clear the loading dialog and the refresh spinner. The other IRedPackageView callbacks are empty
 * because this screen only ever calls getMyReaPackagesList.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elvitra.housekeeper.GrabRedPacketMutation;
import com.elvitra.housekeeper.MyRedPacketRecordQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.RedPacketQuery;
import com.elvitra.housekeeper.RedPacketsQuery;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.ui.mall.adapter.MyRedPackageListAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.home.RedPackagesPresenter;
import com.elvitra.housekeeper.ui.view.IRedPackageView;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * The red packets the user has grabbed, in the layout of the red packet list.
 */
public class MyRedPackageListActivity extends BaseMvpActivity<RedPackagesPresenter> implements IRedPackageView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by MyRedPackageListActivity_MembersInjector during initInject, and it must be set before
     * initView hands it to the RecyclerView.
     */
    @Inject
    MyRedPackageListAdapter redPackageAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Starts the screen with no extras, because everything it shows is fetched.
     */
    public static void show(Activity context) {
        context.startActivity(new Intent(context, MyRedPackageListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_package_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("我的红包");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are separated by a white gap whose height comes from R.dimen.divider_13.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(getResources().getColor(R.color.white)).sizeResId(R.dimen.divider_13).build());
        recyclerView.setAdapter(redPackageAdapter);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The first load shows the loading dialog and also goes through onRefresh, so the dialog
        // and the spinner are both cleared in the result callbacks.
        ViewUtil.showDefaultLoading(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Serves both pull-to-refresh and the first load. The result arrives in
        // initMyRedPacketList or in loadError.
        mPresenter.getMyReaPackagesList();
    }

    @Override
    public void initMyRedPacketList(List<MyRedPacketRecordQuery.List> myRedPacket) {
        ViewUtil.hideLoading();
        // Stops the pull-to-refresh spinner. On the first load the spinner was never started, so
        // this has no visible effect.
        mSwipeRefreshLayout.setRefreshing(false);
        // Replaces the whole list, so each refresh shows exactly the latest result.
        redPackageAdapter.setNewData(myRedPacket);
    }

    @Override
    public void loadError(String message) {
        ViewUtil.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // On failure the previous list stays visible and a toast carries the message.
        ViewUtil.showToast(message);
    }

    /**
     * Empty, like the callbacks below, because this screen never asks for the public list, a
     * detail, a grab or a send.
     */
    @Override
    public void initRedPacketList(List<RedPacketsQuery.RedPacket> redPackets) {
    }

    @Override
    public void initReadDetail(RedPacketQuery.RedPacket redPacket) {
    }

    @Override
    public void grabRedPacketSuccess(GrabRedPacketMutation.Data data) {
    }

    @Override
    public void grabRedPacketResult(int code) {
    }

    @Override
    public void sendRedPacketResult(String orderId) {
    }
}
