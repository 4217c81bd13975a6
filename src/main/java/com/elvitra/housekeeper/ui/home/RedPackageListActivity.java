/*
 * Shows the list of red packets in a vertical, swipe-to-refresh list where each row can be grabbed
 * or opened, and the title bar links to the user's own packets. Every load goes through onRefresh,
 * which asks the injected presenter for the list; the presenter answers through initRedPacketList
 * with data or loadError with a message. Tapping a row's tv_give shows a loading dialog and asks
 * the presenter to grab that packet, and grabRedPacketResult then toasts and reloads the list. The
 * loading dialog and the swipe spinner are shared UI state that each callback clears. The other
 * view callbacks have empty bodies on this screen.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elvitra.housekeeper.GrabRedPacketMutation;
import com.elvitra.housekeeper.MyRedPacketRecordQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.RedPacketQuery;
import com.elvitra.housekeeper.RedPacketsQuery;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.ui.mall.adapter.RedPackageListAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.home.RedPackagesPresenter;
import com.elvitra.housekeeper.ui.view.IRedPackageView;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * mPresenter comes from BaseMvpActivity and is typed as RedPackagesPresenter here; this activity
 * is the IRedPackageView that presenter calls back.
 */
public class RedPackageListActivity extends BaseMvpActivity<RedPackagesPresenter> implements IRedPackageView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * This field is not constructed here. It stays null until initInject fills it through the
     * activity component, and initView sets it on the RecyclerView.
     */
    @Inject
    RedPackageListAdapter redPackageListAdapter;

    /**
     * Starts the screen with a plain startActivity and no extras, so it does not go through
     * BaseActivity's login-checking start.
     */
    public static void show(Activity context) {
        context.startActivity(new Intent(context, RedPackageListActivity.class));
    }

    @Override
    protected void initView() {
        mTitle.setTitleGoBack("红包");
        mTitle.setRightText("我的红包");
        mTitle.setRightOnClickListener(view -> {
            MyRedPackageListActivity.show(this);
        });

        // The list scrolls vertically and is not reversed, so the first packet is at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // This tells RecyclerView that changes to the adapter's content do not change the list's
        // own size, so it can skip a relayout.
        mRecyclerView.setHasFixedSize(true);
        // A white divider, sized by R.dimen.divider_13, is drawn between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(getResources().getColor(R.color.white)).sizeResId(R.dimen.divider_13).build());
        mRecyclerView.setAdapter(redPackageListAdapter);
        // A pull-down gesture calls onRefresh, the same entry point the first load uses.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // BaseQuickAdapter fires this only for child views that the adapter registers for clicks.
        // Only tv_give is handled, and any other id falls through the switch.
        redPackageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_give:
                        ViewUtil.showDefaultLoading(RedPackageListActivity.this);
                        // The loading dialog shown just above is hidden by
                        // grabRedPacketResult, initRedPacketList or loadError.
                        mPresenter.grabRedPacket(redPackageListAdapter.getItem(position).id());
                        break;

                }
            }
        });

        // A row opens that packet on its own screen.
        redPackageListAdapter.setOnItemClickListener((adapter, view, position) ->
                RedEnvelopesActivity.show(this, redPackageListAdapter.getItem(position).id()));

        // Shown before the first load and hidden when initRedPacketList delivers data; if that
        // first load fails, loadError hides it.
        ViewUtil.showDefaultLoading(this);

        // This starts the first load. The result arrives asynchronously in initRedPacketList or
        // loadError.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_package_list;
    }

    @Override
    protected void initInject() {
        // The activity component fills mPresenter and redPackageListAdapter through
        // RedPackageListActivity_MembersInjector.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initRedPacketList(List<RedPacketsQuery.RedPacket> redPackets) {
        // This clears both the first-load dialog and a dialog left by a grab, so it is safe to
        // call when neither is showing.
        ViewUtil.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // setNewData replaces the whole list instead of appending, so each refresh shows exactly
        // the presenter's latest result.
        redPackageListAdapter.setNewData(redPackets);
    }

    @Override
    public void initMyRedPacketList(List<MyRedPacketRecordQuery.List> redPackets) {

    }

    @Override
    public void initReadDetail(RedPacketQuery.RedPacket redPacket) {

    }

    @Override
    public void loadError(String message) {
        ViewUtil.showToast(message);
        // The loading dialog and the swipe spinner are both cleared here.
        ViewUtil.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        // The method name is used as it stands. The presenter replies through initRedPacketList or
        // loadError.
        mPresenter.getReaPackagesList();
    }

    @Override
    public void grabRedPacketResult(int result) {
        // The success toast does not depend on result. Hiding the dialog and calling onRefresh
        // fetches the list again, so rows reflect the server after the grab.
        ViewUtil.showToast("领取成功");
        ViewUtil.hideLoading();
        onRefresh();
    }

    @Override
    public void sendRedPacketResult(String result) {

    }

    @Override
    public void grabRedPacketSuccess(GrabRedPacketMutation.Data redPacket) {

    }
}
