/*
 * Lets the logged-in user change their nickname and avatar, open their addresses, preview the
 * current avatar, or log out. The screen starts from the name and picture stored in ConfigUtil. A
 * picked and cut photo is kept in selectionMedia until Save is pressed. On Save, a selected photo
 * is uploaded first: an OSS token is fetched, QiNiuUtils uploads the file, and the returned key
 * becomes a URL passed to saveUserInfo. With no photo, saveUserInfo runs directly with null. A
 * successful update posts UpdateUserEvent and closes the screen, and every request's Disposable is
 * handed to BaseActivity.addSubscribe.
 */
package com.elvitra.housekeeper.ui.home;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.elvitra.housekeeper.GetOssTokenQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UpdateUserProfileMutation;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.UpdateUserEvent;
import com.elvitra.housekeeper.model.impl.OSSTokenModel;
import com.elvitra.housekeeper.model.impl.UserModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.mall.AddressActivity;
import com.elvitra.housekeeper.user.LoginActivity;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.elvitra.housekeeper.utils.PictureSelectorUtils;
import com.elvitra.housekeeper.utils.QiNiuUtils;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.widgets.CommButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A plain BaseActivity with no presenter; the models are created and called directly from the
 * listeners.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_select_photo)
    TextView tvSelectPhoto;
    @BindView(R.id.tv_tip_address)
    TextView tvTipAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_logout)
    CommButton btnLogout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }


    /**
     * Opens through BaseActivity.startActivityCheckLogin rather than startActivity.
     */
    public static void show(BaseActivity context) {
        context.startActivityCheckLogin(new Intent(context, SettingActivity.class));
    }

    /**
     * This is shared by the picker launch, onActivityResult and Save. Only the first element's cut
     * path is ever uploaded. It starts empty, and onActivityResult may set it to null.
     */
    List<LocalMedia> selectionMedia = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("设置");
        mTitle.setRightText("保存");
        mTitle.setRightTextColor(R.color.text_link_light);
        // This runs before the Save listener exists, so the name field already holds the stored
        // name when the user can save.
        initData();
        mTitle.setRightOnClickListener(view -> {
            // The length is measured after trimming and must be at least 3. For example, " ab "
            // trims to 2 characters and is rejected, while "abc" passes.
            if (etName.getText().toString().trim().length() <= 2) {
                ToastUtil.showToast("请输入昵称");
                return;
            }

            // A null or empty selection takes the no-photo branch, so the profile is saved with
            // the name only.
            if (selectionMedia != null && selectionMedia.size() > 0) {
                OSSTokenModel tokenModel = new OSSTokenModel();
                tokenModel.getOssToken().subscribe(new HttpObserver<GetOssTokenQuery.Data>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(GetOssTokenQuery.Data data) {
                        ArrayList<String> filesPath = new ArrayList<>();
                        // Only the first selected file is uploaded, even if the picker returned
                        // several.
                        filesPath.add(selectionMedia.get(0).getCutPath());
                        QiNiuUtils.putImgs(data.ossToken(), filesPath, new QiNiuUtils.QiNiuCallback() {
                            @Override
                            public void onSuccess(List<String> images) {
                                try {
                                    // Each returned key is prefixed with the fixed image host to
                                    // form a full URL, and the first URL is saved. If images is
                                    // empty, get(0) throws and the catch only prints the trace, so
                                    // saveUserInfo is not called.
                                    List<String> uploadedImage = Stream.of(images).map(m -> "https://oss.images.example/" + m).toList();
                                    saveUserInfo(uploadedImage.get(0));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(String msg) {

                            }
                        });
                    }

                    @Override
                    protected void onError(ErrorBean bean) {

                    }
                });
            } else {
                // No new photo is attached, so null is passed as the image.
                saveUserInfo(null);
            }
        });
    }

    private void initData() {
        ImageLoaderManager.loadCircleImage(SettingActivity.this, ConfigUtil.getConfig().getUserInfo().getProfilePicture(), ivImage);
        etName.setText(ConfigUtil.getConfig().getUserInfo().getName());
    }

    /**
     * This is the common end of both Save paths. The name is sent exactly as typed, untrimmed,
     * even though the check above measured it trimmed.
     */
    final void saveUserInfo(String image) {
        UserModel userModel = new UserModel();
        userModel.updateUserProfile(ConfigUtil.getConfig().getUserInfo().getId(), etName.getText().toString(), image == null ? null : image).subscribe(new HttpObserver<UpdateUserProfileMutation.UpdateUser>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(UpdateUserProfileMutation.UpdateUser userInfo) {
                // Only a true status shows the toast, notifies EventBus subscribers and closes the
                // screen. A false status leaves the screen open with no message.
                if (userInfo.status()) {
                    ToastUtil.showToast("保存成功");
                    EventBus.getDefault().post(new UpdateUserEvent());
                    finish();
                }
            }

            @Override
            protected void onError(ErrorBean bean) {

            }
        });
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        tvSelectPhoto.setOnClickListener(v -> {
            // The current selection is passed to the picker, and its result comes back through
            // onActivityResult with PictureConfig.CHOOSE_REQUEST.
            new PictureSelectorUtils().openCropPhotoGallery(SettingActivity.this, selectionMedia);
        });
        tvTipAddress.setOnClickListener(v -> {
            AddressActivity.show(SettingActivity.this);
        });
        //登出
        btnLogout.setOnClickListener(v -> {
            // The stored user is cleared before the open activities are closed, so nothing
            // restarted afterwards still sees the old login.
            ConfigUtil.getConfig().setUserInfo(null);
            App.getInstance().clearAllAct();
            Intent intent = new Intent(App.getContext(), LoginActivity.class);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        });

        ivImage.setOnClickListener(v -> {
            // The preview shows the stored profile picture, not a photo picked but not yet saved.
            String img = ConfigUtil.getConfig().getUserInfo().getProfilePicture();
            ImagePreviewActivity.showImagePreview(SettingActivity.this, img, img);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and leaves the earlier
        // selection in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // The photo picker's result; the selection
                    // replaces any earlier one rather than adding to it.
                    selectionMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectionMedia != null && selectionMedia.size() > 0) {
                        // Only the on-screen avatar changes here; the stored profile picture is
                        // unchanged until Save succeeds.
                        ImageLoaderManager.loadCircleImage(this, selectionMedia.get(0).getCutPath(), ivImage);
                    }
                    break;
            }
        }
    }

}
