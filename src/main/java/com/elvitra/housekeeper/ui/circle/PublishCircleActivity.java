/*
 * Lets a logged-in user write a text post with up to nine picked photos and publish it. A tap on
 * the title's right text asks the presenter for an upload token. The presenter answers through
 * startUpload, which uploads the compressed photos if there are any and then calls addCircles with
 * the resulting image addresses. addSuccess posts UpdateCircleEvent and closes the screen. The
 * adapter, the picker and the upload all read selectionMedia, and the list is replaced whenever
 * the picker returns.
 */
package com.elvitra.housekeeper.ui.circle;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.UpdateCircleEvent;
import com.elvitra.housekeeper.ui.circle.adapter.PublishCirclePhotoAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.PublishCirclePresenter;
import com.elvitra.housekeeper.ui.view.IAddCircleView;
import com.elvitra.housekeeper.utils.PictureSelectorUtils;
import com.elvitra.housekeeper.utils.QiNiuUtils;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.GridItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishCircleActivity extends BaseMvpActivity<PublishCirclePresenter> implements IAddCircleView {

    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    /**
     * The list is replaced rather than changed in onActivityResult, so the adapter must be handed
     * each new list.
     */
    private List<LocalMedia> selectionMedia = new ArrayList<>();
    private final int maxSelectNum = 9;
    private PublishCirclePhotoAdapter mPhotoAdapter;
    /**
     * Reads the selectionMedia field when clicked, not when created, so the picker gets the
     * current selection and the limit of 9.
     */
    private PublishCirclePhotoAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        PictureSelectorUtils pictureSelectorUtils = new PictureSelectorUtils();
        pictureSelectorUtils.openPhotoGallery(this, maxSelectNum, selectionMedia);
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_circle;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mTitle.setTitleGoBack("发表互动")
                .setRightText("发布")
                .setRightTextColor(R.color.text_link)
                .setRightOnClickListener(view -> {
                    // When nobody is logged in, the tap does nothing and shows no message.
                    if (!App.getInstance().isLogin()) {
                        return;
                    }
                    // Publishing needs at least one photo or some text; with neither, the tap does
                    // nothing. The loading dialog shown here is hidden in netError, in startUpload
                    // or in its upload callbacks.
                    if (selectionMedia.size() > 0 || !etDesc.getText().toString().isEmpty()) {
                        ViewUtil.showLoading(this, "请等待...");
                        mPresenter.getOssToken();
                    }
                });

        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.setHasFixedSize(true);
        rvPhotos.addItemDecoration(new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.divider_5)
                .setVerticalSpan(R.dimen.divider_5)
                .setColorResource(R.color.white)
                .setShowLastLine(true)
                .build());

        mPhotoAdapter = new PublishCirclePhotoAdapter(mContext, onAddPicClickListener);
        mPhotoAdapter.setList(selectionMedia);
        // Keeps the adapter's limit equal to the one passed to the picker.
        mPhotoAdapter.setSelectMax(maxSelectNum);
        rvPhotos.setAdapter(mPhotoAdapter);

    }

    @Override
    protected void initEvent() {
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts the whole text after every edit, deletions included. For example, "abc"
                // shows 3.
                tvCount.setText(String.format("当前已写%s字，最多写1000字", s.toString().length()));
            }
        });

        mPhotoAdapter.setOnItemClickListener((position, v) -> {
            // Guards against an empty list. The position is then used directly as an index into
            // selectionMedia, the list the adapter was given.
            if (selectionMedia.size() > 0) {
                LocalMedia media = selectionMedia.get(position);
                String pictureType = media.getPictureType();
                // only images are previewed
                if (PictureMimeType.pictureToVideo(pictureType) == 1) {
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectionMedia);
                }
            }
        });
    }

    @Override
    public void addSuccess() {
        ToastUtil.showToast("发布成功");
        // Posted before finish, so CircleChildFragment's subscriber reloads the feed as this
        // screen closes.
        EventBus.getDefault().post(new UpdateCircleEvent());
        finish();
    }

    @Override
    public void netError(String err) {
        ViewUtil.hideLoading();
        ToastUtil.showToast(err);
    }

    @Override
    public void startUpload(String ossToken) {
        // With photos, the compressed file path of each one is uploaded. Without photos, the post
        // is sent at once with an empty image list.
        if (selectionMedia.size() > 0) {
            QiNiuUtils.putImgs(ossToken, Stream.of(selectionMedia).map(LocalMedia::getCompressPath).toList(), new QiNiuUtils.QiNiuCallback() {
                @Override
                public void onSuccess(List<String> paths) {
                    ViewUtil.hideLoading();
                    // Each returned key gets the fixed storage host as a prefix, forming a full
                    // image address.
                    List<String> imageUrls = Stream.of(paths).map(p -> "https://oss.autoparts.example/" + p).toList();
                    // The text is read when the upload finishes, so edits made during the upload
                    // are included.
                    mPresenter.addCircles(etDesc.getText().toString(), ConfigUtil.getConfig().getUserInfo().getId(), imageUrls);
                }

                @Override
                public void onError(String err) {
                    // After a failed upload the post is not sent. Tapping publish again fetches a
                    // new token.
                    ViewUtil.hideLoading();
                    ToastUtil.showToast(err);
                }
            });
        } else {
            ViewUtil.hideLoading();
            mPresenter.addCircles(etDesc.getText().toString(), ConfigUtil.getConfig().getUserInfo().getId(), new ArrayList<>());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result replaces the selection; cancelling keeps the earlier
        // photos.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    selectionMedia = PictureSelector.obtainMultipleResult(data);
                    mPhotoAdapter.setList(selectionMedia);
                    mPhotoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
