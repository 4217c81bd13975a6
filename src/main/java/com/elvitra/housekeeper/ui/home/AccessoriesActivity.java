/*
 * Screen for adding an accessory: the user enters a name, picks one of two categories, enters a
 * quantity and picks one photo. Publishing checks the fields and asks the presenter for an upload
 * token. The presenter's token arrives in startUpload, which uploads the photo and passes the
 * returned keys to create; create builds AccessoriesCreateInput, and publishResult closes the
 * screen on success. selectionMedia is shared by the photo adapter, the gallery picker, the
 * preview tap and the upload, and onActivityResult replaces it. loadAccessories fills the form and
 * shows an existing photo in place of the picker row.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.elvitra.housekeeper.AccessoriesQuery;
import com.elvitra.housekeeper.CreateAccessoriesMutation;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.events.AccessoriesEvent;
import com.elvitra.housekeeper.type.AccessoriesCreateInput;
import com.elvitra.housekeeper.ui.circle.adapter.PublishCirclePhotoAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.home.AccessoriesPresenter;
import com.elvitra.housekeeper.ui.view.IAccessoriesView;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.elvitra.housekeeper.utils.PictureSelectorUtils;
import com.elvitra.housekeeper.utils.QiNiuUtils;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccessoriesActivity extends BaseMvpActivity<AccessoriesPresenter> implements IAccessoriesView {

    @BindView(R.id.input_accessories)
    CommInputLayout inputAccessories;
    @BindView(R.id.input_number)
    CommInputLayout inputNumber;
    @BindView(R.id.input_category)
    CommInputLayout inputCategory;

    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.fiv)
    ImageView ivExistingPhoto;
    @BindView(R.id.rlfff_root)
    View existingPhotoLayout;
    @BindView(R.id.iv_del)
    View ivDeletePhoto;

    @BindView(R.id.btn_publish)
    CommButton btnPublish;

    private PublishCirclePhotoAdapter mPhotoAdapter;

    /**
     * Id of an accessory to load into the form; initView sets it to empty, which skips the load.
     */
    private String mAccessoriesId;
    /**
     * Photo cap of one, passed both to the adapter and to the gallery picker.
     */
    private final int maxSelectNum = 1;
    /**
     * Photos picked in the gallery. The adapter is given this same list, and onActivityResult
     * replaces the field and hands the new list to the adapter again so both keep pointing at one
     * object.
     */
    private List<LocalMedia> selectionMedia = new ArrayList<>();
    private PublishCirclePhotoAdapter.onAddPicClickListener mOnAddPicClickListener;

    /**
     * Path of an existing photo set by loadAccessories; it is cleared to null when the user
     * deletes that photo.
     */
    String imageUrl;
    /**
     * Kept after create so that publishResult can post it, together with the new id, in the
     * AccessoriesEvent.
     */
    AccessoriesCreateInput createInput;

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, AccessoriesActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessor;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("添加配件");
        mAccessoriesId = "";
        // Tapping the category field opens a two-choice list, and the chosen label is written into
        // the field.
        inputCategory.setOnClickListener(v -> {
            final String[] items = {"拆车件", "普通件"};
            new AlertDialog.Builder(this)
                    .setTitle("请选择配件类型")
                    .setItems(items, (dialog, which) -> inputCategory.setContent(items[which]))
                    .show();
        });
        btnPublish.setOnClickListener(v -> {
            // When the user is not logged in, publishing does nothing and shows no message.
            if (!App.getInstance().isLogin()) {
                return;
            }
            // Each check requires non-blank text; the quantity must also read as a whole number.
            if (!inputAccessories.check(t -> t.trim().length() >= 1)) {
                return;
            }
            if (!inputCategory.check(t -> t.trim().length() >= 1)) {
                return;
            }
            // isQuantity accepts text such as " 12 ", which trims to 12, but rejects 1.5 or
            // anything outside int range. Text that passes here therefore also parses in create.
            if (!inputNumber.check(t -> t.trim().length() >= 1 && isQuantity(t))) {
                return;
            }
            // Publishing needs at least one picked photo, even when an existing photo was loaded.
            if (selectionMedia.isEmpty()) {
                ToastUtil.showToast("请添加照片");
                return;
            }
            // The loading dialog stays up until netError, the upload's onError or publishResult
            // hides it.
            ViewUtil.showLoading(AccessoriesActivity.this, "请等待...");
            if (imageUrl != null && selectionMedia.isEmpty()) {
                create(new ArrayList<String>() {{
                        add(imageUrl);
                    }});
            } else {
                // Asks the presenter for an upload token; startUpload is where this screen
                // receives the token and begins the upload.
                mPresenter.getOssToken();
            }
        });
        // Photos sit in one horizontal row, with white vertical dividers sized by divider_5
        // between them.
        rvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.setHasFixedSize(true);
        rvPhotos.addItemDecoration(
                new VerticalDividerItemDecoration.Builder(this)
                        .color(getResources().getColor(R.color.white))
                        .sizeResId(R.dimen.divider_5)
                        .build());
        // A tap on the adapter's add-picture cell runs onAddPicClickListener, which opens the
        // gallery. That field is set during construction, so it is already non-null here.
        mPhotoAdapter = new PublishCirclePhotoAdapter(this.mContext, onAddPicClickListener);
        mPhotoAdapter.setList(selectionMedia);
        mPhotoAdapter.setSelectMax(maxSelectNum);
        rvPhotos.setAdapter(mPhotoAdapter);
        if (!TextUtils.isEmpty(mAccessoriesId)) {
            mPresenter.accessories(mAccessoriesId);
        }
    }

    /**
     * Opens the gallery limited to maxSelectNum and passes the current selection.
     */
    private PublishCirclePhotoAdapter.onAddPicClickListener onAddPicClickListener =
            () -> new PictureSelectorUtils().openPhotoGallery(AccessoriesActivity.this,
                    maxSelectNum, selectionMedia);

    /**
     * Uploads the compressed path of each picked photo with the given token. On success the
     * returned keys go to create; on failure the loading dialog is hidden and the message is
     * shown.
     */
    @Override
    public void startUpload(String uploadToken) {
        QiNiuUtils.putImgs(uploadToken,
                Stream.of(selectionMedia)
                        .map(LocalMedia::getCompressPath).toList(),
                new QiNiuUtils.QiNiuCallback() {
                    @Override
                    public void onSuccess(List<String> keys) {
                        create(keys);
                    }

                    @Override
                    public void onError(String msg) {
                        ViewUtil.hideLoading();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Turns upload keys into full URLs, builds the create input from the three form fields and
     * asks the presenter to create the accessory.
     */
    private void create(List<String> keys) {
        // Uploaded keys are relative; prefix them with the storage host
        List<String> urls =
                Stream.of(keys)
                        .map(key -> {
                            // A value that already starts with http, such as a loaded imageUrl,
                            // passes through unchanged. A bare upload key becomes the host prefix
                            // followed by the key.
                            if (!key.startsWith("http")) {
                                return "https://files.cdn.example/" + key;
                            } else {
                                return key;
                            }
                        })
                        .toList();
        // The quantity is trimmed before parsing, matching isQuantity, so " 3 " becomes 3.
        createInput = AccessoriesCreateInput.builder()
                .accessoriesName(inputAccessories.getContent())
                .accessoriesCategory(inputCategory.getContent())
                .accessoriesImages(urls)
                .accessoriesQuantity(Integer.parseInt(inputNumber.getContent().trim()))
                .build();
        mPresenter.createAccessories(createInput);
    }

    /**
     * Returns true only when the trimmed text parses as an int. Empty, decimal or out-of-range
     * text throws NumberFormatException, which gives false.
     */
    private boolean isQuantity(String t) {
        try {
            Integer.parseInt(t.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Shows the failure message and closes the loading dialog, leaving the form as it was so the
     * user can publish again.
     */
    @Override
    public void netError(String msg) {
        ToastUtil.showToast(msg);
        ViewUtil.hideLoading();
    }


    /**
     * Only a true status shows the success toast, posts AccessoriesEvent with the new id and the
     * input that was sent, and closes the screen. A false status only hides the dialog and leaves
     * the form in place.
     */
    @Override
    public void publishResult(CreateAccessoriesMutation.CreateAccessories createAccessories) {
        ViewUtil.hideLoading();
        if (createAccessories.status()) {
            ToastUtil.showToast("添加成功");
            EventBus.getDefault().post(new AccessoriesEvent(createAccessories.id(), createInput));
            finish();
        }
    }

    /**
     * Fills the three fields from a loaded accessory. If banners has entries, the first one's path
     * becomes imageUrl and is shown in the existing-photo view in place of the picker row;
     * otherwise the picker row is shown.
     */
    @Override
    public void loadAccessories(AccessoriesQuery.Data data) {
        inputAccessories.setContent(data.accessories().accessoriesName());
        inputCategory.setContent(data.accessories().accessoriesCategory());
        inputNumber.setContent(String.valueOf(data.accessories().accessoriesQuantity()));
        if (data.banners() != null && !data.banners().isEmpty()) {
            imageUrl = data.banners().get(0).path();
            ImageLoaderManager.loadImage(this, imageUrl, ivExistingPhoto);
            existingPhotoLayout.setVisibility(View.VISIBLE);
            rvPhotos.setVisibility(View.GONE);
            // Delete hides the existing-photo view and sets imageUrl to null.
            ivDeletePhoto.setOnClickListener(v -> {
                existingPhotoLayout.setVisibility(View.GONE);
                imageUrl = null;
            });
        } else {
            rvPhotos.setVisibility(View.VISIBLE);
            existingPhotoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // A tap on a picked photo opens the full-screen preview at that position. This happens
        // only when the list is not empty and pictureToVideo maps the item's type to 1; other
        // types do nothing.
        mPhotoAdapter.setOnItemClickListener((position, v) -> {
            if (selectionMedia.size() > 0) {
                LocalMedia media = selectionMedia.get(position);
                int pushType = PictureMimeType.pictureToVideo(media.getPictureType());
                if (pushType == 1) {
                    PictureSelector
                            .create(AccessoriesActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectionMedia);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result replaces selectionMedia, so cancelling keeps the old
        // selection. The new list is handed to the adapter and the whole row is redrawn.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectionMedia = PictureSelector.obtainMultipleResult(data);
                mPhotoAdapter.setList(selectionMedia);
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    }
}
