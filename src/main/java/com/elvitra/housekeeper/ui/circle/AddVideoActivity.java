/*
 * Publishing runs in order: the right title action checks login and input, shows a loading dialog
 * and asks the presenter for a token. startUpload sends the picked file with that token, the
 * upload's success asks the presenter to record the video, and addSuccess or netError ends the
 * wait.
 */
package com.elvitra.housekeeper.ui.circle;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.UpdateVideoEvent;
import com.elvitra.housekeeper.ui.presenter.impl.circle.AddVideoPresenter;
import com.elvitra.housekeeper.ui.view.IAddVideoView;
import com.elvitra.housekeeper.utils.EmptyUtil;
import com.elvitra.housekeeper.utils.QiNiuUtils;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Uploads a video with a title: pick the video, fetch an upload token, upload, then record it.
 */
public class AddVideoActivity extends BaseMvpActivity<AddVideoPresenter> implements IAddVideoView {

    private EditText etTitle;
    private TextView tvVideo;
    /**
     * Null until a video is picked in onActivityResult; holds the local path of that single file.
     */
    private String videoPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_video;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        etTitle = findViewById(R.id.et_title);
        tvVideo = findViewById(R.id.tv_video);
        mTitle.setTitleGoBack("上传视频")
                .setRightText("发布")
                .setRightTextColor(R.color.text_link)
                .setRightOnClickListener(view -> {
                    // As for posts: nothing is sent without a logged-in user.
                    if (!App.getInstance().isLogin()) {
                        return;
                    }
                    // A true result from either check stops the publish before any dialog or
                    // request; the title is trimmed first.
                    if (EmptyUtil.isEmptyToToast(videoPath, "请选择视频")
                            || EmptyUtil.isEmptyToToast(etTitle.getText().toString().trim(), "请输入视频标题")) {
                        return;
                    }
                    ViewUtil.showLoading(this, "请等待...");
                    // The loading dialog stays up through token fetch, upload and record creation,
                    // and is hidden only in addSuccess or netError.
                    mPresenter.getOssToken();
                });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Single selection of videos only; the result comes back to onActivityResult with
        // CHOOSE_REQUEST.
        tvVideo.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST));
    }

    @Override
    public void startUpload(String ossToken) {
        // On success the first returned key is appended to a fixed base URL, and the title is read
        // from the field again at that moment, so edits made during the upload are what get
        // recorded.
        QiNiuUtils.putImgs(ossToken, Collections.singletonList(videoPath), new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(List<String> keys) {
                // VideoModel.createVideo takes the user id, the video's URL and its title.
                mPresenter.addVideo(ConfigUtil.getConfig().getUserInfo().getId(),
                        "https://oss.autoparts.example/" + keys.get(0), etTitle.getText().toString().trim());
            }

            @Override
            public void onError(String msg) {
                // Upload failures share the request-error path: the loading dialog is hidden, the
                // message is toasted, and the screen stays open for another try.
                netError(msg);
            }
        });
    }

    @Override
    public void addSuccess() {
        ViewUtil.hideLoading();
        ToastUtil.showToast("发布成功");
        // Lets subscribers of UpdateVideoEvent learn that a video was added; the event carries no
        // data.
        EventBus.getDefault().post(new UpdateVideoEvent());
        finish();
    }

    @Override
    public void netError(String message) {
        ViewUtil.hideLoading();
        ToastUtil.showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the previous choice untouched, and so
        // does an empty result list.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            if (!media.isEmpty()) {
                videoPath = media.get(0).getPath();
                tvVideo.setText(new File(videoPath).getName());
            }
        }
    }
}
