/*
 * Shows the business-circle feed as a pull-to-refresh list whose paging the presenter sets up
 * through initPageAdapter. The feed loads once in initView, on every swipe, and after a post is
 * published. Each load shows a loading dialog that loadingSuccess or loadError hides. A row tap
 * opens the detail screen, an avatar tap previews the avatar, and a praise tap toggles the like on
 * the server and in the row's data together. The add button subscribes to UpdateCircleEvent and
 * then opens PublishCircleActivity.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;

import com.elvitra.housekeeper.LikeBusinessFeedMutation;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpFragment;
import com.elvitra.housekeeper.bean.BusinessCircle;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.UpdateCircleEvent;
import com.elvitra.housekeeper.events.hander.EventBusHandler;
import com.elvitra.housekeeper.events.hander.EventCenter;
import com.elvitra.housekeeper.ui.circle.CircleDetailActivity;
import com.elvitra.housekeeper.ui.circle.PublishCircleActivity;
import com.elvitra.housekeeper.ui.fragment.adapter.CircleAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.CirclePresenter;
import com.elvitra.housekeeper.ui.view.ICircleView;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class CircleChildFragment extends BaseMvpFragment<CirclePresenter> implements ICircleView,
        SwipeRefreshLayout.OnRefreshListener {

    public static CircleChildFragment newInstance() {
        return new CircleChildFragment();
    }

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @Inject
    CircleAdapter circleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_child;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.global_line))
                .sizeResId(R.dimen.divider)
                .build());
        // Runs before the first onRefresh below, so the presenter already has the adapter and list
        // when refreshPage loads data.
        mPresenter.initPageAdapter(circleAdapter, mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The first load starts as soon as the view is built, without waiting for a swipe.
        onRefresh();
    }

    @Override
    protected void initEvent() {
        circleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Nothing happens when ViewUtil.isFastDoubleClick reports a rapid repeat tap.
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_user_pic:
                    String imgUrl = ((BusinessCircle.Data) adapter.getData().get(position)).getUserPic();
                    ImagePreviewActivity.showImagePreview(getActivity(), imgUrl, imgUrl);
                    break;
                case R.id.tv_praise_num:
                    // The toggle request goes out first, and its reply is ignored because
                    // switchBusinessFeedSuccess is empty. The count shown changes locally whatever
                    // the server returns.
                    mPresenter.switchBusinessFeed(ConfigUtil.getConfig().getUserInfo().getId(), ((BusinessCircle.Data) adapter.getData().get(position)).getId());
                    CheckBox cb = (CheckBox) view;
                    // The CheckBox has already flipped when its click listener runs, so checked
                    // means a like was just added. Text "5" becomes "6", and unchecking at "6"
                    // gives "5".
                    int num = Integer.parseInt(cb.getText().toString());
                    if (cb.isChecked()) {
                        num++;
                    } else {
                        num--;
                    }
                    // The new count and state are written back into the row's data so the data
                    // matches the box.
                    cb.setText(String.valueOf(num));
                    ((BusinessCircle.Data) adapter.getData().get(position)).setPraiseNum(num);
                    ((BusinessCircle.Data) adapter.getData().get(position)).setHasStared(cb.isChecked());
                    break;
            }
        });

        circleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            Intent i = new Intent(mContext, CircleDetailActivity.class);
            // The row object is passed whole under "data", so it has to implement Serializable or
            // the cast fails.
            i.putExtra("data", (Serializable) adapter.getData().get(position));
            startActivity(i);
        });

        ivAdd.setOnClickListener(view -> {
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            // refresh the list once a new post has been published
            EventCenter
                    .bindContainerAndHandler(this.getThisLifecycle(), new EventBusHandler<UpdateCircleEvent>() {
                        @Subscribe
                        @Override
                        public void onBaseEvent(UpdateCircleEvent data) {
                            onRefresh();
                        }
                    })
                    .tryToRegisterIfNot();
            startActivity(new Intent(mContext, PublishCircleActivity.class));
        });
    }

    @Override
    public void switchBusinessFeedSuccess(LikeBusinessFeedMutation.StarBusinessCircle data) {

    }

    @Override
    public void loadingSuccess() {
        // Both outcomes stop the swipe spinner and hide the dialog that onRefresh showed.
        mSwipeRefreshLayout.setRefreshing(false);
        ViewUtil.hideLoading();
    }

    @Override
    public void loadError(String error) {
        mSwipeRefreshLayout.setRefreshing(false);
        ViewUtil.hideLoading();
    }

    @Override
    public void onRefresh() {
        // The dialog appears even when the swipe spinner is already showing.
        ViewUtil.showDefaultLoading(getActivity());
        mPresenter.refreshPage();
    }

}
