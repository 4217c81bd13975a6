/*
 * Plays one video passed as the "videoBean" intent extra, lists its comments, and lets the user
 * comment on it or share it. initView fills the title and comment count, asks the presenter for
 * comments, then builds the player; the presenter answers through initComment, commentSuccess and
 * loadError. Playback state is held in three fields: isPlay turns true once the video is prepared,
 * isPause follows onPause and onResume, and orientationUtils handles rotation and fullscreen.
 * Lifecycle calls go through getCurPlay, so whichever player is on screen, the fullscreen one or
 * the inline one, is the one paused, resumed or released.
 */
package com.elvitra.housekeeper.ui.circle;

import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.bean.VideoBean;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.home.adapter.CommentAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.PlayerDetailPresenter;
import com.elvitra.housekeeper.ui.view.IPlayerDetailView;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.elvitra.housekeeper.utils.ShareUtils;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class PlayerDetailActivity extends BaseMvpActivity<PlayerDetailPresenter> implements IPlayerDetailView {
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;

    @BindView(R.id.iv_more)
    ImageView   ivMore;

    @BindView(R.id.tv_video_title)
    TextView    tvVideoTitle;
    @BindView(R.id.tv_comment_num)
    TextView    tvCommentNum;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_comment)
    EditText    etComment;
    @BindView(R.id.iv_send)
    ImageView   ivSend;

    /**
     * Rotation stays disabled until onPrepared, so the screen cannot turn to fullscreen before a
     * video has loaded; the lock button also switches it on and off.
     */
    private OrientationUtils orientationUtils;
    /**
     * Set once playback is prepared and never reset. It gates the rotation handling in
     * onConfigurationChanged and the release in onDestroy.
     */
    private boolean          isPlay;
    /**
     * Follows the lifecycle so that a rotation while the screen is paused does not switch the
     * player to fullscreen.
     */
    private boolean          isPause;

    private CommentAdapter mAdapter;

    private VideoBean videoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        videoBean = (VideoBean) getIntent().getSerializableExtra("videoBean");
    }

    @Override
    protected void initView() {
        mTitle.setTitleGoBack("详情");
        tvVideoTitle.setText(videoBean.getTitle());
        // Starts from the count in the passed bean; initComment replaces it with the server total.
        tvCommentNum.setText(String.valueOf(videoBean.getCommentCount()));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.global_line))
                .sizeResId(R.dimen.divider)
                .build());
        mAdapter = new CommentAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mPresenter.getComments(videoBean.getId());

        initPlayer();
    }

    private void initPlayer() {
        // The thumbnail shown before playback is loaded from the video URL itself, not from a
        // separate cover image.
        final ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderManager.loadImage(mContext, videoBean.getVideoUrl(), imageView);

        resolveNormalVideoUI();

        orientationUtils = new OrientationUtils(this, detailPlayer);
        //不需要全屏旋转
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The options in this chain take effect only when build(detailPlayer) runs at its end. The
        // callbacks set here run on player events and change this activity's fields.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoBean.getVideoUrl())
                .setCacheWithPlay(false)
                .setVideoTitle(videoBean.getTitle())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // From this point, onDestroy releases the player and
                        // onConfigurationChanged may switch to fullscreen.
                        isPlay = true;
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving fullscreen calls backToProtVideo, so the orientation helper
                            // is reset along with the player.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
                    if (orientationUtils != null) {
                        //配合下方的onConfigurationChanged
                        orientationUtils.setEnable(!lock);
                    }
                }).setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
                    // Progress is only logged through Debuger; nothing on this screen reacts to
                    // it.
                    Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                }).build(detailPlayer);

        detailPlayer.getFullscreenButton().setOnClickListener(view -> {
            // The orientation helper is updated first, then the player opens its fullscreen window
            // with both boolean flags set to true.
            orientationUtils.resolveByClick();
            detailPlayer.startWindowFullscreen(PlayerDetailActivity.this, true, true);
        });
    }

    @Override
    public void onBackPressedSupport() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // The orientation is reset first. If the player was in fullscreen, backFromWindowFull
        // leaves it and the back press is consumed, so only a second back press closes the
        // activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        // getCurPlay returns the fullscreen player when one is open, because the inline player is
        // not the one playing at that time.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes whichever player getCurPlay returns, mirroring onPause.
        getCurPlay().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if a video was ever prepared; a screen closed before that
        // point skips the release.
        if (isPlay) {
            if (detailPlayer != null) {
                getCurPlay().release();
            }
        }
        if (orientationUtils != null) {
            // The orientation listener is released regardless of isPlay, since orientationUtils
            // exists as soon as initPlayer has run.
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    private void resolveNormalVideoUI() {
        //隐藏标题和返回按钮
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    private GSYVideoPlayer getCurPlay() {
        // While fullscreen is open, the full-window player is a different object from
        // detailPlayer, and calls must go to it.
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    @Override
    protected void initEvent() {
        ivSend.setOnClickListener(view -> {
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            // Only a completely empty string is rejected; text made only of whitespace is still
            // sent.
            String content = etComment.getText().toString().intern();
            if (content.isEmpty()) {
                return;
            }
            // The input is cleared only when the presenter calls commentSuccess, so the typed text
            // stays if loadError is reported instead.
            mPresenter.addComment(ConfigUtil.getConfig().getUserInfo().getId(), videoBean.getId(), content);
        });

        ivMore.setOnClickListener(view -> {
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            // Shares a page address formatted with the video id, together with the title, an empty
            // string, the video URL and the launcher icon.
            ShareUtils.shareWeb(PlayerDetailActivity.this, String.format("https://www.share.example/activity/vlog.html?videoId=%s", videoBean.getId())
                    , videoBean.getTitle(), "", videoBean.getVideoUrl(), R.drawable.ic_launcher);
        });
    }

    @Override
    public void initComment(FetchCommentsQuery.Comments comments) {
        // Replaces the list with the returned page and shows the server total as a bare number;
        // for example, a total of 8 shows "8".
        mAdapter.setNewData(comments.list());
        tvCommentNum.setText(String.valueOf(comments.pageInfo().total()));
    }

    @Override
    public void commentSuccess() {
        etComment.setText("");
    }

    @Override
    public void loadError(String msg) {
        // Errors from the presenter are shown as a toast, and the list and the input are left
        // unchanged.
        ViewUtil.showToast(msg);
    }
}
