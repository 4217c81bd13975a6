/*
 * Runs a screen that publishes either an RFQ or a quote, chosen by a boolean extra that is read
 * once and then fixed for the activity's life. Tapping publish checks the vehicle series and
 * model. An RFQ without photos goes straight to the presenter; every other case asks the presenter
 * for an upload token. The presenter answers through startUpload, which uploads the photos, turns
 * their keys into URLs and submits through createRFQ or createQuote. The presenter then calls
 * uploadRFQResult or uploadQuoteResult, which shows a toast and closes the screen. selectionMedia
 * is shared by the photo adapter, the picker result, the preview and the upload.
 */
package com.elvitra.housekeeper.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.elvitra.housekeeper.CreateOfferMutation;
import com.elvitra.housekeeper.CreateQuoteMutation;
import com.elvitra.housekeeper.CreateRFQMutation;
import com.elvitra.housekeeper.CustomerQuotesQuery;
import com.elvitra.housekeeper.FetchRFQDetailQuery;
import com.elvitra.housekeeper.FetchRFQsQuery;
import com.elvitra.housekeeper.FetchUserProfileQuery;
import com.elvitra.housekeeper.OffersQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.AccessoriesEvent;
import com.elvitra.housekeeper.events.hander.EventBusHandler;
import com.elvitra.housekeeper.events.hander.EventCenter;
import com.elvitra.housekeeper.type.CreateQuoteInput;
import com.elvitra.housekeeper.ui.circle.adapter.PublishCirclePhotoAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.home.RFQAndQuotePresenter;
import com.elvitra.housekeeper.ui.view.IRFQView;
import com.elvitra.housekeeper.utils.EmptyUtil;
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

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PublishRFQAndQuoteActivity extends BaseMvpActivity<RFQAndQuotePresenter> implements IRFQView {

    @BindView(R.id.input_audi)
    CommInputLayout inputVehicleSeries;
    @BindView(R.id.input_type)
    CommInputLayout inputVehicleModel;
    @BindView(R.id.rl_accessories)
    View accessoriesDetailView;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.input_accessories)
    CommInputLayout inputAccessories;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.btn_publish)
    CommButton btnPublish;
    @BindView(R.id.iv_ac_image)
    ImageView ivAcImage;
    @BindView(R.id.tv_ac_title)
    TextView tvAcTitle;
    @BindView(R.id.tv_ac_type)
    TextView tvAcType;
    @BindView(R.id.tv_ac_number)
    TextView tvAcNumber;
    /**
     * True for RFQ mode and false for quote mode; it defaults to true when the extra is absent.
     */
    boolean isPublishRFQ ;
    /**
     * Set only by an AccessoriesEvent in quote mode; while it is null or empty, createQuote sends
     * an empty accessory id list.
     */
    String mAccessoriesId;
    private PublishCirclePhotoAdapter mPhotoAdapter;
    /**
     * onActivityResult replaces this list with a new object, so every reader must take it from
     * this field and not from a saved reference.
     */
    private List<LocalMedia> selectionMedia = new ArrayList<>();
    /**
     * The same cap goes to the adapter and to the picker, so the two agree on how many photos are
     * allowed.
     */
    private final int maxSelectNum = 9;

    /**
     * Launches through startActivityCheckLogin rather than plain startActivity, so whether the
     * screen opens can depend on login state.
     */
    public static void show(BaseActivity context, boolean isPublishRFQ) {
        Intent intent = new Intent(context, PublishRFQAndQuoteActivity.class);
        intent.putExtra("isPublishRFQ", isPublishRFQ);
        context.startActivityCheckLogin(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        isPublishRFQ = getIntent().getBooleanExtra("isPublishRFQ", true);
    }

    @Override
    protected void initView() {
        super.initView();
        // The title text depends on the mode, so getIntentData must run before initView.
        mTitle.setTitleGoBack(isPublishRFQ?"发布求购单":"发布询价单");
        rvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPhotos.setNestedScrollingEnabled(false);//禁用内部View的滑动效果
        rvPhotos.setHasFixedSize(true);
        rvPhotos.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.white))
                .sizeResId(R.dimen.divider_5)
                .build());
        // Field initializers run before initView, so onAddPicClickListener (declared further down)
        // is already non-null when it is passed here.
        mPhotoAdapter = new PublishCirclePhotoAdapter(mContext, onAddPicClickListener);
        mPhotoAdapter.setList(selectionMedia);
        mPhotoAdapter.setSelectMax(maxSelectNum);
        rvPhotos.setAdapter(mPhotoAdapter);

        // Only quote mode shows the accessories input and can attach an accessory.
        if (!isPublishRFQ){
            inputAccessories.setVisibility(View.VISIBLE);
            inputAccessories.setOnClickListener(v->{
                // The handler is bound to this activity's lifecycle and registered before
                // AccessoriesActivity opens, so the event that screen posts back is received here.
                EventCenter.bindContainerAndHandler(getThisLifecycle(), new EventBusHandler<AccessoriesEvent>() {
                    @Override
                    @Subscribe
                    @SuppressLint("SetTextI18n")
                    public void onBaseEvent(AccessoriesEvent event) {
                        // The event's id is kept for createQuote, and the input row is swapped for
                        // a summary card that shows the first accessory image.
                        mAccessoriesId=event.getId();
                        inputAccessories.setContent("已添加");
                        inputAccessories.setVisibility(View.GONE);
                        tvAcNumber.setText("配件数量:"+event.getInput().accessoriesQuantity());
                        tvAcTitle.setText("配件名称:"+event.getInput().accessoriesName());
                        tvAcType.setText("配件类型:"+event.getInput().accessoriesCategory());
                        ImageLoaderManager.loadImage(mContext,event.getInput().accessoriesImages().get(0),ivAcImage);
                        accessoriesDetailView.setVisibility(View.VISIBLE);
                        // Tapping the summary card opens the accessories screen again, so the
                        // attached accessory can be changed.
                        accessoriesDetailView.setOnClickListener(v->{
                            AccessoriesActivity.show(PublishRFQAndQuoteActivity.this);
                        });
                    }
                }).tryToRegisterIfNot();

                AccessoriesActivity.show(this);
            });
        }
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        btnPublish.setOnClickListener(v -> {
            // When no one is logged in, publishing stops silently with no message.
            if (!App.getInstance().isLogin()) {
                return;
            }
            if (!inputVehicleSeries.check(s -> s.trim().length() >= 1)) return;
            if (!inputVehicleModel.check(s -> s.trim().length() >= 1)) return;
            // In RFQ mode photos are optional; when there are none, no upload token is requested.
            if (isPublishRFQ){
                if (selectionMedia.isEmpty()){
                    // With no photos, both lists are empty and the description goes through
                    // EmptyUtil.isEmptyToReplace with a two-space fallback.
                    mPresenter.createRFQ(inputVehicleSeries.getContent(), inputVehicleModel.getContent(), new ArrayList<>(0), EmptyUtil.isEmptyToReplace(etDesc.getText().toString(), "  "), new ArrayList<>(0), ConfigUtil.getConfig().getUserInfo().getId());
                }else {
                    // The loading dialog is hidden later by startUpload's callbacks or by
                    // netError.
                    ViewUtil.showLoading(this, "请等待...");
                    mPresenter.getOssToken();
                }
            }else {
                // Quote mode needs a description and at least one photo; a missing description is
                // reported by showing the field's hint as a toast.
                if (etDesc.getText().toString().trim().length() < 1) {
                    ToastUtil.showToast(etDesc.getHint().toString());
                    return;
                }
                if (selectionMedia.isEmpty()) {
                    ToastUtil.showToast("请添加照片");
                    return;
                }
                ViewUtil.showLoading(this, "请等待...");
                mPresenter.getOssToken();

            }

        });

        //显示已输入字数
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length, e.g. 12 characters gives a count of 12; the limit of
                // 1000 appears only in the message and is not enforced here.
                tvCount.setText(String.format("当前已写%s字，最多写1000字", editable.toString().length()));
            }
        });

        // Opens a full-screen preview only when PictureMimeType.pictureToVideo returns 1 for the
        // tapped item's type; other items do nothing.
        mPhotoAdapter.setOnItemClickListener((position, v) -> {
            if (selectionMedia.size() > 0) {
                LocalMedia media = selectionMedia.get(position);
                String mimeType = media.getPictureType();
                if (PictureMimeType.pictureToVideo(mimeType) == 1) {
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectionMedia);
                }
            }
        });

    }

    /**
     * Passing the current selection to the gallery keeps earlier picks selected; the result comes
     * back in onActivityResult.
     */
    PublishCirclePhotoAdapter.onAddPicClickListener onAddPicClickListener = () -> new PictureSelectorUtils().openPhotoGallery(this, maxSelectNum, selectionMedia);

    /**
     * Called by the presenter with the token after getOssToken; it uploads each item's compressed
     * path, not its original path.
     */
    @Override
    public void startUpload(String token) {
        QiNiuUtils.putImgs(token, Stream.of(selectionMedia).map(it->{
            return it.getCompressPath();
        }).toList(), new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(List<String> remoteUrls) {
                ViewUtil.hideLoading();
                // Each remote key is prefixed with a fixed host to form the full image URL sent to
                // the server.
                List<String> images =Stream.of(remoteUrls).map(it->{
                    return  "https://oss.example/"+it;
                }).toList();
                if (isPublishRFQ){
                    // This path sends the raw description text, not the two-space fallback used
                    // when there are no photos.
                    mPresenter.createRFQ(inputVehicleSeries.getContent(), inputVehicleModel.getContent(), new ArrayList<>(0), etDesc.getText().toString(), images, ConfigUtil.getConfig().getUserInfo().getId());
                }else {
                    createQuote(images);
                }

            }

            @Override
            public void onError(String msg) {
                // A failed upload only hides the dialog and shows the message; nothing is
                // submitted.
                ViewUtil.hideLoading();
                ToastUtil.showToast(msg);

            }
        });
    }

    /**
     * Wraps the single accessory id in a one-element list, or uses an empty list, and replaces
     * null images with an empty list.
     */
    private void createQuote(List<String> images) {
        List<String>accessoriesIds=!TextUtils.isEmpty(mAccessoriesId)?new ArrayList<String>(1) {{ add(mAccessoriesId); }}:new ArrayList<>(0);
        CreateQuoteInput input = CreateQuoteInput.builder()
                .accessoriesIds(new ArrayList<>(0))
                .images(images==null?new ArrayList<>(0):images)
                .accessoriesIds(accessoriesIds)
                .vehicleModel(inputVehicleModel.getContent())
                .vehicleSeries(inputVehicleSeries.getContent())
                .description(etDesc.getText().toString())
                .build();
        mPresenter.createQuote(input);
    }

    @Override
    public void netError(String errorMsg) {
        // Only hides the loading dialog; this screen shows no error message of its own.
        ViewUtil.hideLoading();
    }

    /**
     * This and the other empty IRFQView callbacks below serve list and detail screens; this screen
     * ignores them.
     */
    @Override
    public void initRFQDetailBanner(List<FetchRFQDetailQuery.Banner> images) {

    }

    @Override
    public void initRFQDetail(FetchRFQDetailQuery.RFQ detail) {

    }

    @Override
    public void loadRFQList(List<FetchRFQsQuery.List> data) {

    }

    @Override
    public void loadQuoteList(List<CustomerQuotesQuery.Edge> data) {

    }

    @Override
    public void uploadRFQResult(CreateRFQMutation.CreateRFQ uploadRFQResult) {
        // The screen closes whether or not the status reports success.
        ToastUtil.showToast(uploadRFQResult.status() ? "发布成功" : "发布失败");
        finish();
    }

    @Override
    public void initOffers(List<OffersQuery.Offer> data) {

    }

    @Override
    public void createOffer(CreateOfferMutation.CreateOffer createOffer) {

    }

    @Override
    public void uploadQuoteResult(CreateQuoteMutation.CreateQuote createQuoteMutation) {
        // Success is judged by a non-empty id on the created quote.
        ToastUtil.showToast(EmptyUtil.isEmpty(createQuoteMutation.id()) ? "发布失败" : "发布成功");
        finish();
    }

    @Override
    public void showShopPhone(FetchUserProfileQuery.User detail) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker replaces the selection; a cancel keeps the previous
        // photos.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectionMedia = PictureSelector.obtainMultipleResult(data);
            // The adapter has to be given the new list object, or it would keep showing the old
            // one.
            mPhotoAdapter.setList(selectionMedia);
            mPhotoAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_rfq;
    }

}
