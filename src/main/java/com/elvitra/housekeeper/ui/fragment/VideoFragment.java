/*
 * Shows a pull-to-refresh, vertically scrolling list of videos and routes taps from it. initView
 * sets up the RecyclerView, hands it and the injected adapter to the presenter, and starts the
 * first load through onRefresh. The presenter reports back through loadSuccess or loadError, which
 * only end the refresh spinner. Tapping a row opens the player with a VideoBean built from that
 * row. The add button subscribes to UpdateVideoEvent so the list reloads afterwards, then opens
 * the upload screen, and a row's more button shares the video as a web page.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;

import com.elvitra.housekeeper.QueryVideosQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpFragment;
import com.elvitra.housekeeper.bean.VideoBean;
import com.elvitra.housekeeper.events.UpdateVideoEvent;
import com.elvitra.housekeeper.events.hander.EventBusHandler;
import com.elvitra.housekeeper.events.hander.EventCenter;
import com.elvitra.housekeeper.ui.circle.AddVideoActivity;
import com.elvitra.housekeeper.ui.circle.PlayerDetailActivity;
import com.elvitra.housekeeper.ui.fragment.adapter.VideoAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.VideoPresenter;
import com.elvitra.housekeeper.ui.view.IVideoView;
import com.elvitra.housekeeper.utils.ShareUtils;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 汽车视频
 */

public class VideoFragment extends BaseMvpFragment<VideoPresenter> implements IVideoView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Supplied by Dagger when initInject runs; initView and initEvent both dereference it.
     */
    @Inject
    VideoAdapter videoAdapter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_add_player)
    ImageView ivAddPlayer;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Rows never change the RecyclerView's own size, so setHasFixedSize lets it skip measuring
        // itself again when items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.global_line))
                .sizeResId(R.dimen.divider)
                .build());
        // Hands the adapter and list to the presenter before the first refreshPage call a few
        // lines down.
        mPresenter.initPageAdapter(videoAdapter, mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Starts the first load without a user pull; the spinner is not switched on here, only
        // switched off by loadSuccess or loadError.
        onRefresh();
    }

    @Override
    protected void initEvent() {
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When ViewUtil reports a fast double click the tap is dropped, so a quick double tap
            // opens one player screen.
            if (ViewUtil.isFastDoubleClick()) return;
            // Copies the tapped row's fields into a VideoBean so the player screen receives them
            // as an Intent extra under the key videoBean.
            VideoBean videoBean = new VideoBean();
            QueryVideosQuery.List video = videoAdapter.getData().get(position);
            videoBean.setId(video.id());
            videoBean.setCommentCount(video.commentCount());
            videoBean.setCreatedAt(video.createdAt());
            videoBean.setTitle(video.title());
            videoBean.setVideoUrl(video.videoUrl());
            Intent intent = new Intent(getContext(), PlayerDetailActivity.class);
            intent.putExtra("videoBean", videoBean);
            startActivity(intent);
        });
        ivAddPlayer.setOnClickListener(view -> {
            if (ViewUtil.isFastDoubleClick()) return;
            // This subscribed handler reloads the list whenever an UpdateVideoEvent arrives.
            EventBusHandler<UpdateVideoEvent> eventEventBusHandler = new EventBusHandler<UpdateVideoEvent>() {
                @Override
                @Subscribe
                public void onBaseEvent(UpdateVideoEvent event) {
                    onRefresh();
                }
            };
            // Registered before the add screen starts and bound to this fragment's lifecycle, so
            // an update event posted while that screen is open reaches onRefresh.
            EventCenter.bindContainerAndHandler(getThisLifecycle(), eventEventBusHandler).tryToRegisterIfNot();

            startActivity(new Intent(getContext(), AddVideoActivity.class));
        });

        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastDoubleClick()) return;
            QueryVideosQuery.List video = videoAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_more:
                    // The share address carries the video id as its query parameter.
                    String urlPath = String.format("https://www.shop.example/activity/vlog.html?videoId=%s", video.id());
                    // Shares the page with the video's title, its video URL and the launcher icon.
                    ShareUtils.shareWeb(getActivity(), urlPath, video.title(), "", video.videoUrl(), R.drawable.ic_launcher);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void loadSuccess(List<QueryVideosQuery.List> lists) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadError(String message) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshPage();
    }
}
