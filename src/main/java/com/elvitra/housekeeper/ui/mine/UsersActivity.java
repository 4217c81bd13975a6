/*
 * Shows a paged, pull-to-refresh list of users and puts the total count in the title. initView
 * sets up a vertical RecyclerView with dividers, gives the injected UsersAdapter and the list to
 * the presenter, shows a loading indicator and runs the first refresh directly. Swipes and that
 * first call both go through refreshPage. The presenter answers through loadingSuccess, which also
 * rewrites the title with the reported total, or through loadError.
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
import com.elvitra.housekeeper.ui.mine.adapter.UsersAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.UsersPresenter;
import com.elvitra.housekeeper.ui.view.IUsersView;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

public class UsersActivity extends BaseMvpActivity<UsersPresenter> implements IUsersView,
    SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

  /**
   * Filled by the Dagger injector that initInject triggers, then passed to the presenter in
   * initView.
   */
  @Inject UsersAdapter usersAdapter;

  public static void show(BaseActivity context) {
    context.startActivityCheckLogin(new Intent(context, UsersActivity.class));
  }

  @Override protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override protected void initView() {
    mTitle.setTitleGoBack("用户量");

    LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(manager);
    // Lets RecyclerView skip remeasuring itself when adapter contents change.
    mRecyclerView.setHasFixedSize(true);

    mRecyclerView.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(mContext)
            .color(getResources().getColor(R.color.global_line))
            .sizeResId(R.dimen.divider)
            .build());

    mPresenter.initPageAdapter(usersAdapter, mRecyclerView);

    mSwipeRefreshLayout.setOnRefreshListener(this);

    ViewUtil.showLoading(this, "");
    // Triggered directly, since the listener only reacts to user swipes.
    onRefresh();
  }

  @Override public void loadingSuccess(int total) {
    mSwipeRefreshLayout.setRefreshing(false);
    // Replaces the plain title set in initView; for a total of 42 the title becomes the label
    // followed by 42.
    mTitle.setTitleGoBack("用户量：" + total);
  }

  @Override public void loadError(String error) {
    // Only the spinner is reset; the title keeps its last value and the error text is not shown.
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override public void onRefresh() {
    mPresenter.refreshPage();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_users;
  }
}
