/*
 * Shows a request-for-quote in one of two modes, chosen by the launch intent: a quote passed as
 * JSON, or an RFQ id that the presenter fetches. In quote mode a merchant sees the requester's
 * data and photos and can submit an offer with a price, a description and pictures. Other users
 * see the list of offers made on that quote instead. The presenter answers through IRFQView
 * callbacks that fill the views and store the profile used by the call button. Submitting runs
 * getOssToken, then startUpload, then createOffer, and selectionMedia is shared by the picker
 * result, the photo adapter and the upload.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.elvitra.housekeeper.CreateOfferMutation;
import com.elvitra.housekeeper.CreateQuoteMutation;
import com.elvitra.housekeeper.CreateRFQMutation;
import com.elvitra.housekeeper.CustomerQuotesQuery;
import com.elvitra.housekeeper.FetchRFQDetailQuery;
import com.elvitra.housekeeper.FetchRFQsQuery;
import com.elvitra.housekeeper.FetchUserProfileQuery;
import com.elvitra.housekeeper.OffersQuery;
import com.elvitra.housekeeper.QuotesQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.type.CreateOfferInput;
import com.elvitra.housekeeper.ui.circle.adapter.PublishCirclePhotoAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.home.RFQAndQuotePresenter;
import com.elvitra.housekeeper.ui.view.IRFQView;
import com.elvitra.housekeeper.utils.DateTools;
import com.elvitra.housekeeper.utils.EmptyUtil;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.elvitra.housekeeper.utils.PictureSelectorUtils;
import com.elvitra.housekeeper.utils.QiNiuUtils;
import com.elvitra.housekeeper.utils.StringUtils;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RFQAndQuoteDetailActivity extends BaseMvpActivity<RFQAndQuotePresenter> implements IRFQView {
    @BindView(R.id.input_photos)
    View              inputPhotosView;
    @BindView(R.id.ac_rl)
    RelativeLayout    acRl;
    @BindView(R.id.ac_iv_image)
    ImageView         acIvImage;
    @BindView(R.id.ac_tv_name)
    TextView          acTvName;
    @BindView(R.id.ac_tv_tip_cate)
    TextView          acTvTipCate;
    @BindView(R.id.ac_tv_number)
    TextView          acTvNumber;
    @BindView(R.id.rv_photos)
    RecyclerView      recyclerView;
    @BindView(R.id.rv_offers)
    RecyclerView      rvOffers;
    @BindView(R.id.iv_image)
    ImageView         ivImage;
    @BindView(R.id.iv_call)
    ImageView         ivCall;
    @BindView(R.id.tv_type)
    TextView          tvType;
    @BindView(R.id.tv_mode)
    TextView          tvMode;
    @BindView(R.id.tv_desc)
    TextView          tvDesc;
    @BindView(R.id.input_price)
    CommInputLayout   inputPrice;
    @BindView(R.id.input_desc)
    CommInputLayout   inputDesc;
    @BindView(R.id.btn_submit)
    CommButton        btnSubmit;
    @BindView(R.id.tv_name)
    TextView          tvName;
    @BindView(R.id.tv_phone)
    TextView          tvPhone;
    @BindView(R.id.tv_time)
    TextView          tvTime;
    @BindView(R.id.input_rv_photos)
    RecyclerView      inputRvPhotos;
    /**
     * Set only by getIntentData from the JSON extra; when it stays null, initView treats the
     * screen as an RFQ opened by id.
     */
    private QuotesQuery.Edge mQuotes;

    /**
     * Serializes the quote with Gson into the extra that getIntentData reads back as
     * QuotesQuery.Edge; Gson maps fields by name, so only fields matching that class carry over.
     */
    public static void show(Activity activity, CustomerQuotesQuery.Edge quote) {
        Intent intent = new Intent(activity, RFQAndQuoteDetailActivity.class);
        intent.putExtra("QuotesQuery", new Gson().toJson(quote));
        activity.startActivity(intent);
    }

    /**
     * Leaves the quote extra absent, so mQuotes stays null and initView loads the RFQ by this id.
     */
    public static void show(Activity activity, String rfqId) {
        Intent intent = new Intent(activity, RFQAndQuoteDetailActivity.class);
        intent.putExtra("rfqId", rfqId);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing extra gives a null string, which Gson turns into null; malformed JSON is
        // caught here and also leaves mQuotes null, so both cases fall back to the RFQ-by-id path.
        try {
            String quoteJson = getIntent().getStringExtra("QuotesQuery");
            mQuotes = new Gson().fromJson(quoteJson, QuotesQuery.Edge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("求购详情");
        if (mQuotes != null) {
            initQuoteDetail();
        } else {
            // RFQ mode builds the photo strip before the fetch, so initRFQDetailBanner already has
            // an adapter to fill when the result arrives.
            findViewById(R.id.ll_offers).setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setNestedScrollingEnabled(false);
            mImageAdapter = new ImagesAdapter(R.layout.item_rfq_detail_photo);
            // Passes every loaded image together with the tapped position, so the previewer opens
            // on that image and can page through the whole set.
            mImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) getImageInfoList(mImageAdapter.getData()));
                bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, position);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(0, 0);
            });
            recyclerView.setAdapter(mImageAdapter);
            ivCall.setOnClickListener(v -> {
                // Taps do nothing until initRFQDetail has stored the detail; merchants also need
                // the profile from showShopPhone and a non-empty shop id, otherwise the tap is
                // silently ignored.
                if (mRfqDetail != null) {
                    if (App.getInstance().isLoginMerchant()) {
                        if (user != null) {
                            String shopId = ConfigUtil.getConfig().getUserInfo().getShopId();
                            if(!EmptyUtil.isEmpty(shopId)) {
                                showCallphone(user.id(), shopId, new ArrayList<String>() {{
                                    add(String.valueOf(user.phone()));
                                }});
                            }
                        }
                    } else {
                        ToastUtil.showToast("请联系客服开通此功能");
                    }
                }
            });
            // Results come back later through initRFQDetail and initRFQDetailBanner.
            mPresenter.fetchRFQDetail(getIntent().getStringExtra("rfqId"));
        }
    }

    /**
     * Maps each banner to an ImageInfo that has only the large-image URL set, keeping the order;
     * an empty list gives an empty list.
     */
    private List<ImageInfo> getImageInfoList(List<FetchRFQDetailQuery.Banner> data) {
        return Stream.of(data).map(o -> {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.bigImageUrl = o.path();
            return imageInfo;
        }).toList();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(RFQAndQuoteDetailActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rfq_detail;
    }

    /**
     * Shared error callback for every presenter request; it also closes the loading dialog opened
     * on submit.
     */
    @Override
    public void netError(String msg) {
        ViewUtil.hideLoading();
        ToastUtil.showToast(msg);
    }

    @Override
    public void loadQuoteList(List<CustomerQuotesQuery.Edge> data) {

    }

    @Override
    public void loadRFQList(List<FetchRFQsQuery.List> data) {

    }

    @Override
    public void uploadRFQResult(CreateRFQMutation.CreateRFQ data) {

    }

    @Override
    public void uploadQuoteResult(CreateQuoteMutation.CreateQuote data) {

    }

    /**
     * Null until initRFQDetail runs; the RFQ-mode call button checks it.
     */
    FetchRFQDetailQuery.RFQ mRfqDetail;
    private ImagesAdapter   mImageAdapter;
    private OffersQueryAdapter mOffersQueryAdapter;

    /**
     * Fills the header from the fetched RFQ with the phone masked, then requests the announcer's
     * profile; showShopPhone later overwrites name, phone and image and stores the user for calls.
     */
    @Override
    public void initRFQDetail(FetchRFQDetailQuery.RFQ data) {
        mRfqDetail = data;
        ImageLoaderManager.loadImage(this, data.RFQCover(), ivImage);
        tvName.setText(data.announcer().name());
        tvPhone.setText(StringUtils.phoneReplaceWithStar(String.valueOf(data.announcer().phone())));
        tvType.setText(String.valueOf(data.vehicleSeries()));
        tvMode.setText(String.valueOf(data.vehicleModel()));
        tvDesc.setText(String.valueOf(data.description()));
        // announceAt must be a numeric string, because Long.parseLong throws on anything else and
        // nothing here catches it.
        tvTime.setText(DateTools.getDateTime(Long.parseLong(data.announceAt())));
        ivImage.setOnClickListener((v) -> {
            // Drops rapid repeated taps so that only one preview opens.
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            ImagePreviewActivity.showImagePreview(this, data.RFQCover(), data.RFQCover());
        });
        mPresenter.fetchUserProfile(data.announcer().id());
    }

    /**
     * Quote mode; createdAt must be a numeric string or parsing throws before any branch runs.
     */
    public void initQuoteDetail() {
        tvType.setText(String.valueOf(mQuotes.vehicleSeries()));
        tvMode.setText(String.valueOf(mQuotes.vehicleModel()));
        tvDesc.setText(String.valueOf(mQuotes.description()));
        tvTime.setText(DateTools.getDateTime(Long.parseLong(mQuotes.createdAt())));
        // Merchant branch: shows the requester block and the offer form, and wires the picker
        // adapter to selectionMedia with a limit of maxSelectNum.
        if (App.getInstance().isLoginMerchant()) {
            findViewById(R.id.rl_user_info).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_photos).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_offers).setVisibility(View.GONE);
            inputPrice.setVisibility(View.VISIBLE);
            inputDesc.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            inputPhotosView.setVisibility(View.VISIBLE);
            inputRvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            inputRvPhotos.setNestedScrollingEnabled(false);
            inputRvPhotos.setHasFixedSize(true);
            inputRvPhotos.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                    .color(getResources().getColor(R.color.white))
                    .sizeResId(R.dimen.divider_5)
                    .build());
            // The adapter starts on the same list object as selectionMedia, and onActivityResult
            // replaces both together.
            mPhotoAdapter = new PublishCirclePhotoAdapter(mContext, onAddPicClickListener);
            mPhotoAdapter.setList(selectionMedia);
            mPhotoAdapter.setSelectMax(maxSelectNum);
            inputRvPhotos.setAdapter(mPhotoAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setNestedScrollingEnabled(false);
            mImageAdapter = new ImagesAdapter(R.layout.item_rfq_detail_photo);
            mImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) getImageInfoList(mImageAdapter.getData()));
                bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, position);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(0, 0);
            });
            recyclerView.setAdapter(mImageAdapter);
            // Quote images are wrapped as banners with an empty first field, so the same
            // ImagesAdapter and preview code serve both modes.
            mImageAdapter.setNewData(Stream.of(mQuotes.images()).map(mImage -> new FetchRFQDetailQuery.Banner("", mImage.path())).toList());
            // No merchant check here because this branch is merchant-only; the tap still waits for
            // showShopPhone to set user and needs a non-empty shop id.
            ivCall.setOnClickListener(v -> {
                if (user != null) {
                    String shopId = ConfigUtil.getConfig().getUserInfo().getShopId();
                    if(!EmptyUtil.isEmpty(shopId)) {
                        showCallphone(user.id(), shopId, new ArrayList<String>() {{
                            add(String.valueOf(user.phone()));
                        }});
                    }
                }
            });
            // Only the first accessory is shown, with label prefixes; the other branch shows the
            // same first entry without labels and with the quantity turned into text.
            if (mQuotes.accessories() != null && !mQuotes.accessories().isEmpty()) {
                acRl.setVisibility(View.VISIBLE);
                acTvName.setText("配件名称:" + mQuotes.accessories().get(0).accessoriesName());
                acTvTipCate.setText("配件类型:" + mQuotes.accessories().get(0).accessoriesCategory());
                acTvNumber.setText("配件数量:" + mQuotes.accessories().get(0).accessoriesQuantity());
            } else {
                acRl.setVisibility(View.GONE);
            }
            mPresenter.fetchUserProfile(mQuotes.userId());
        } else {
            // Non-merchant branch: hides the requester info and photos and lists the offers made
            // on this quote; tapping an offer opens its details.
            findViewById(R.id.rl_user_info).setVisibility(View.GONE);
            findViewById(R.id.ll_photos).setVisibility(View.GONE);
            findViewById(R.id.ll_offers).setVisibility(View.VISIBLE);
            rvOffers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvOffers.setNestedScrollingEnabled(false);
            mOffersQueryAdapter = new OffersQueryAdapter(R.layout.item_rfq_offers_detail);
            mOffersQueryAdapter.setOnItemClickListener((adapter, view, position) -> {
                OffersDetailsActivity.show(this, mOffersQueryAdapter.getItem(position));
            });
            // The empty view shows whenever the offer list has no items, including before
            // getOffers answers.
            mOffersQueryAdapter.setEmptyView(R.layout.item_empty_offers, (ViewGroup) this.findViewById(R.id.ll_offers));
            rvOffers.setAdapter(mOffersQueryAdapter);
            if (mQuotes.accessories() != null && !mQuotes.accessories().isEmpty()) {
                acRl.setVisibility(View.VISIBLE);
                acTvName.setText(mQuotes.accessories().get(0).accessoriesName());
                acTvTipCate.setText(mQuotes.accessories().get(0).accessoriesCategory());
                acTvNumber.setText(String.valueOf(mQuotes.accessories().get(0).accessoriesQuantity()));
            } else {
                acRl.setVisibility(View.GONE);
            }
            // Answered by initOffers.
            mPresenter.getOffers(mQuotes.id());
        }
    }

    FetchUserProfileQuery.User user;

    /**
     * Stores the profile for the call buttons before touching any view, so if filling the views
     * fails, the error is caught and the stored user is kept.
     */
    @Override
    public void showShopPhone(FetchUserProfileQuery.User user) {
        this.user = user;
        try {
            tvPhone.setText(StringUtils.phoneReplaceWithStar(String.valueOf(user.phone())));
            tvName.setText(user.name());
            ImageLoaderManager.loadImage(this, user.profilePicture(), ivImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pictures chosen for the offer; submit needs at least one, and startUpload sends each item's
     * compressed path.
     */
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    /**
     * Closes the loading dialog opened on submit and finishes only when the returned id is
     * non-empty; otherwise the form stays open with no message.
     */
    @Override
    public void createOffer(CreateOfferMutation.CreateOffer data) {
        ViewUtil.hideLoading();
        if (!TextUtils.isEmpty(data.id())) {
            ToastUtil.showToast("提交成功");
            finish();
        }
    }

    /**
     * Fills the adapter created in the non-merchant quote branch.
     */
    @Override
    public void initOffers(List<OffersQuery.Offer> data) {
        mOffersQueryAdapter.setNewData(data);
    }

    /**
     * Fills the adapter created in RFQ mode or in the merchant quote branch.
     */
    @Override
    public void initRFQDetailBanner(List<FetchRFQDetailQuery.Banner> data) {
        mImageAdapter.setNewData(data);
    }

    /**
     * Price and description each need at least two characters after trimming, and at least one
     * picture is required; each failed check returns early, before the confirmation dialog.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        try {
            if (!inputPrice.check(e -> e.trim().length() >= 2)) {
                return;
            }
            if (!inputDesc.check(e -> e.trim().length() >= 2)) {
                return;
            }
            if (selectionMedia.isEmpty()) {
                ToastUtil.showToast("请添加图片");
                return;
            }
            new AlertDialog.Builder(this)
                    .setMessage("确认提交报价")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ViewUtil.showLoading(RFQAndQuoteDetailActivity.this, "请稍候");
                            // Only fetches the upload token; the chain continues when the
                            // presenter calls startUpload.
                            mPresenter.getOssToken();
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PublishCirclePhotoAdapter mPhotoAdapter;
    private final int                 maxSelectNum = 9;//最多选几张图片

    /**
     * Uploads the compressed copies of the chosen pictures, then builds the offer from the
     * returned keys (each prefixed with a fixed base URL), the quote id, the description and the
     * price.
     */
    @Override
    public void startUpload(String token) {
        List<String> data = Stream.of(selectionMedia).map(LocalMedia::getCompressPath).toList();
        QiNiuUtils.putImgs(token, data, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(List<String> data) {
                List<String> images = Stream.of(data).map(mS -> "https://oss.files.example/" + mS).toList();
                CreateOfferInput input = CreateOfferInput.builder()
                        .quoteId(mQuotes.id())
                        .description(inputDesc.getContent())
                        .offerPrice(Double.parseDouble(inputPrice.getContent()))
                        .images(images).build();
                mPresenter.createOffer(input);
            }

            @Override
            public void onError(String msg) {
                ViewUtil.hideLoading();
                ToastUtil.showToast(msg);
            }
        });
    }


    /**
     * 添加图片
     */
    private PublishCirclePhotoAdapter.onAddPicClickListener onAddPicClickListener = () ->
            new PictureSelectorUtils().openPhotoGallery(this, maxSelectNum, selectionMedia);

    /**
     * Replaces selectionMedia with the picker's returned list and points the photo adapter at that
     * new list; other request codes and cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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

    /**
     * Binds the shop name, the price with a currency suffix, the creation time and the shop cover;
     * any exception while binding, such as a non-numeric createdAt, is caught and leaves the row
     * partly filled.
     */
    private static class OffersQueryAdapter extends BaseQuickAdapter<OffersQuery.Offer, BaseViewHolder> {
        public OffersQueryAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, OffersQuery.Offer item) {
            try {
                helper.setText(R.id.tv_name, item.shop().name());
                helper.setText(R.id.tv_content, item.offerPrice() + "元");
                helper.setText(R.id.tv_address, DateTools.getDateTime(Long.parseLong(item.createdAt())));
                ImageLoaderManager.loadImage(mContext, item.shop().cover(), (ImageView) helper.getView(R.id.iv_shop_img));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each row's item view itself must be an ImageView, since it is cast directly.
     */
    private static class ImagesAdapter extends BaseQuickAdapter<FetchRFQDetailQuery.Banner, BaseViewHolder> {
        public ImagesAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FetchRFQDetailQuery.Banner item) {
            ImageLoaderManager.loadImage(mContext, item.path(), (ImageView) helper.itemView);
        }
    }
}
