/*
 * Shows a pull-to-refresh list of transaction records. initView sets up a vertical RecyclerView
 * with divider lines and hands the injected TransfersAdapter and the list to the presenter. It
 * then shows a loading indicator and starts the first refresh itself. Both that first call and
 * each swipe go through refreshPage. The presenter reports back through loadingSuccess or
 * loadError, and each of these only stops the swipe spinner.
 */
package com.elvitra.housekeeper.ui.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.ui.mine.adapter.TransfersAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.TransfersPresenter;
import com.elvitra.housekeeper.ui.view.TransfersView;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

public class TransactionActivity extends BaseMvpActivity<TransfersPresenter> implements
    TransfersView, SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

  /**
   * Filled by the Dagger injector that initInject triggers, then handed to the presenter in
   * initView.
   */
  @Inject TransfersAdapter transfersAdapter;

  public static void show(BaseActivity context) {
    context.startActivityCheckLogin(new Intent(context, TransactionActivity.class));
  }

  @Override protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override protected void initView() {
    mTitle.setTitleGoBack("交易记录");

    LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(manager);
    // Lets RecyclerView skip remeasuring itself when adapter items change, since its own size does
    // not depend on them.
    mRecyclerView.setHasFixedSize(true);

    mRecyclerView.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(mContext)
            .color(getResources().getColor(R.color.global_line))
            .sizeResId(R.dimen.divider)
            .build());

    // From here on the presenter drives paging and filling of the adapter; this activity only
    // triggers refreshes.
    mPresenter.initPageAdapter(transfersAdapter, mRecyclerView);

    mSwipeRefreshLayout.setOnRefreshListener(this);

    ViewUtil.showLoading(this, "");
    // Called directly because the refresh listener fires only on a user swipe, not on first
    // display.
    onRefresh();
  }

  @Override public void loadingSuccess() {
    // Only the spinner is reset; this method changes no list or title state.
    mSwipeRefreshLayout.setRefreshing(false);
  }

  /**
   * The error text is not shown to the user here.
   */
  @Override public void loadError(String error) {
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override public void onRefresh() {
    mPresenter.refreshPage();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_transaction;
  }
}
