/*
 * Shows one shop's details page: an auto-playing banner, contact details, category tags, a
 * description, a horizontal photo strip and the first comments, with share, favourite, pay and
 * goods actions. The shop id comes from the launching intent under the key "shopId" and is read by
 * getIntentData. onRefresh runs once from initView and again on every pull-to-refresh, and asks
 * the injected presenter for banners, details, images, favourite state and comments. The presenter
 * answers through the IDetailShopView callbacks below, and each one fills its part of the page and
 * may stop the refresh spinner or the loading dialog. mShop holds the latest shop record, which
 * the share, call, QQ and WeChat listeners read later.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.GetShopBannerQuery;
import com.elvitra.housekeeper.GetShopImagesQuery;
import com.elvitra.housekeeper.GetShopInfoQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.home.adapter.CommentAdapter;
import com.elvitra.housekeeper.ui.home.adapter.ShopImagesAdapter;
import com.elvitra.housekeeper.ui.mall.GoodsPayOrderActivity;
import com.elvitra.housekeeper.ui.presenter.impl.home.ShopDetailPresenter;
import com.elvitra.housekeeper.ui.view.IDetailShopView;
import com.elvitra.housekeeper.utils.ApkUtil;
import com.elvitra.housekeeper.utils.DensityUtil;
import com.elvitra.housekeeper.utils.EmptyUtil;
import com.elvitra.housekeeper.utils.ShareUtils;
import com.elvitra.housekeeper.utils.StringUtils;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.ShopImageLoader;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.youth.banner.Banner;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Registers itself as the SwipeRefreshLayout listener in initView, so a pull gesture calls
 * onRefresh.
 */
public class ShopDetailActivity extends BaseMvpActivity<ShopDetailPresenter> implements IDetailShopView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_address)
    TextView shopAddress;
    @BindView(R.id.shop_phone)
    TextView shopPhone;
    @BindView(R.id.btn_go_goods)
    TextView btnGoGoods;
    @BindView(R.id.btn_call_phone)
    TextView btnCallPhone;
    @BindView(R.id.tv_shop_qq)
    TextView tvShopQq;
    @BindView(R.id.tv_shop_wechat)
    TextView tvShopWechat;
    @BindView(R.id.shop_title_main)
    TextView shopTitleMain;
    @BindView(R.id.tv_shop_main_tag)
    TextView tvShopMainTag;
    @BindView(R.id.tv_shop_more_images)
    TextView tvShopNoreImages;
    @BindView(R.id.tv_shop_main_detail)
    TextView tvShopMainDetail;
    @BindView(R.id.shop_show_detail)
    TextView shopShowDetail;
    @BindView(R.id.rv_shop_photo)
    RecyclerView rvShopPhoto;
    @BindView(R.id.rv_shop_comment)
    RecyclerView rvShopComment;
    @BindView(R.id.tv_shop_collection)
    ImageView tvShopCollection;
    @BindView(R.id.tv_shop_share)
    ImageView tvShopShare;
    @BindView(R.id.tv_shop_pay)
    ImageView tvShopPay;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Id of the shown shop, set from the intent and passed unchanged to every presenter request
     * and to each screen this page opens.
     */
    private String shopId;
    private ShopImagesAdapter mImageAdapter;
    private CommentAdapter mCommentAdapter;

    /**
     * A null or empty id returns without starting anything, so every page opened here has a
     * non-empty id. The extra key must match the one read in getIntentData.
     */
    public static void show(Activity context, String shopId) {
        if (TextUtils.isEmpty(shopId))
            return;
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void getIntentData() {
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Issues the first round of data requests when the page opens, the same round a manual
        // pull issues.
        onRefresh();
        mTitle.setTitleGoBack("商家详情");

        // Gives the banner a fixed height from the screen width, e.g. 1080 px wide gives 1080 *
        // 0.666 = 719.28, cast down to 719 px.
        homeBanner.getLayoutParams().height = (int) (DensityUtil.getScreenWidth() * 0.666);
        homeBanner.setImageLoader(new ShopImageLoader());

        swipeRefreshLayout.setOnRefreshListener(this);

        rvShopPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is turned off so the strip does not run its own nested scroll inside
        // the page; the comment list below does the same.
        rvShopPhoto.setNestedScrollingEnabled(false);
        mImageAdapter = new ShopImagesAdapter();
        rvShopPhoto.setAdapter(mImageAdapter);

        rvShopComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvShopComment.setNestedScrollingEnabled(false);
        rvShopComment.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.global_line)).sizeResId(R.dimen.divider).build());
        mCommentAdapter = new CommentAdapter();
        rvShopComment.setAdapter(mCommentAdapter);

        // The pay icon is hidden when the logged-in account is a merchant; otherwise a tap opens
        // the payment screen for this shop.
        tvShopPay.setVisibility(App.getInstance().isLoginMerchant()?View.GONE:View.VISIBLE);
        tvShopPay.setOnClickListener(view -> GoodsPayOrderActivity.show(this,shopId));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        tvShopShare.setOnClickListener(view -> {
            // mShop is null until initShop has run, so a tap before the details arrive does
            // nothing. A null description is sent as an empty string, and the link carries the
            // shop id.
            if(mShop == null) return;
            ShareUtils.shareWeb(this,String.format("https://www.shop-share.example/activity/shopInfo.html?shopId=%s", shopId),mShop.name(), EmptyUtil.isEmptyToReplace(mShop.description(),""),mShop.cover(),R.drawable.ic_launcher);
        });
        btnGoGoods.setOnClickListener(view ->  ShopGoodsActivity.show(this,shopId));
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Auto-play runs only while the page is in front: it starts after each resume and stops in
        // onPause.
        homeBanner.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        homeBanner.stopAutoPlay();
    }

    /**
     * Latest shop record from initShop, null until the first details response and replaced on each
     * refresh.
     */
    private GetShopInfoQuery.Shop mShop;

    @Override
    public void initShop(GetShopInfoQuery.Data item) {
        mShop = item.shop();

        String phone = null;
        String count = "0";
        List<GetShopInfoQuery.Phone> phones = item.phones();

        // Only the first phone entry is shown and counted. With no entries, the number is what
        // checkDataIsEmpty gives for null and the count stays "0".
        if (phones!= null && !phones.isEmpty()) {
            phone = phones.get(0).phone();
            count = String.valueOf(phones.get(0).count());
        }
        phone = StringUtils.checkDataIsEmpty(phone);

        // The number is masked by phoneReplaceWithStar and placed in a coloured HTML span. The
        // call button below gets the raw numbers.
        shopPhone.setText(Html.fromHtml(String.format("电话：<font color='#3492FA'>%s</font>(拨打次数:%s)", StringUtils.phoneReplaceWithStar(phone), count)));

        // The phones list is captured when this listener is set, so a later refresh installs a new
        // listener with the new list. A null list gives no numbers.
        btnCallPhone.setOnClickListener(view -> showCallphone(mShop.id(),Stream.ofNullable(phones).map(value -> value.phone()).toList()));

        shopName.setText(StringUtils.checkDataIsEmpty(mShop.name()));

        shopAddress.setText(String.format("地址：%s %s", StringUtils.checkDataIsEmpty(mShop.area()), StringUtils.checkDataIsEmpty(mShop.address())));

        // String.valueOf turns a null qqchat into the text "null", which checkDataIsEmpty shows as
        // empty; the tap hands on a null qqchat as null, not as that text.
        tvShopQq.setText(StringUtils.checkDataIsEmpty(String.valueOf(mShop.qqchat())));
        tvShopQq.setOnClickListener(view -> {
            ApkUtil.skipToQQ(this,Objects.toString(mShop.qqchat(), null));
        });

        tvShopWechat.setText(StringUtils.checkDataIsEmpty(mShop.wechat()));
        tvShopWechat.setOnClickListener(view -> {
            ApkUtil.skipToWX(this,mShop.wechat());
        });

        String categoryStr = "";
        try {
            // Category names are joined by single spaces, e.g. names "A" and "B" give "A B". Any
            // exception while reading them leaves the text empty.
            categoryStr = Stream.of(mShop.categories()).map(value -> value.name()).collect(Collectors.joining(" "));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvShopMainTag.setText(StringUtils.checkDataIsEmpty(categoryStr));
        // The main detail line always gets the empty-data text, because nothing from the shop
        // record is put here.
        tvShopMainDetail.setText(StringUtils.checkDataIsEmpty(""));


        shopShowDetail.setText(StringUtils.checkDataIsEmpty(mShop.description()));
    }

    @Override
    public void initShopBanners(List<GetShopBannerQuery.Banner> imageUrls) {
        // The banner receives the query objects as they are, and the ShopImageLoader set in
        // initView turns each one into an image.
        homeBanner.setImages(imageUrls);
        homeBanner.start();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initShopImages(List<GetShopImagesQuery.Image> images) {
        swipeRefreshLayout.setRefreshing(false);
        mImageAdapter.setNewData(images);
        // Tap handlers are attached only when there is at least one image.
        if (!images.isEmpty()) {

            mImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                // Each tap converts the whole list, so the preview gets every photo and
                // CURRENT_ITEM opens it at the tapped position. overridePendingTransition(0, 0)
                // removes the window animation.
                bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) getImageInfoList(images));
                bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, position);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(0, 0);
            });
            tvShopNoreImages.setOnClickListener(view -> showPhotos(images));
        }
    }

    private void showPhotos(List<GetShopImagesQuery.Image> ims) {
        ShopPhotosActivity.show(this, getImageInfoList(ims));
    }

    /**
     * Keeps the order of the input and fills only bigImageUrl, from each image's path. An empty
     * input gives an empty list.
     */
    private List<ImageInfo> getImageInfoList(List<GetShopImagesQuery.Image> ims) {
        return Stream.of(ims).map(value -> {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.bigImageUrl = value.path();
            return imageInfo;
        }).toList();
    }

    @Override
    public void initComment(List<FetchCommentsQuery.List> list) {
        mCommentAdapter.setNewData(list);
        // The old footer is removed first so repeated refreshes do not stack footers.
        // makeFooterView gets the empty flag and a tap action that opens the full comment list for
        // this shop.
        mCommentAdapter.removeAllFooterView();
        mCommentAdapter.addFooterView(mCommentAdapter.makeFooterView(
                view -> CommentListActivity.show(this, shopId), rvShopComment,list.isEmpty()));
    }

    @Override
    public void checkShopFavorite(boolean isFavorite) {
        ViewUtil.hideLoading();
        // The icon and the tap action are both replaced on every call, so a tap always does the
        // opposite of the last reported state: remove when it is a favourite, add when it is not.
        if(isFavorite) {
            tvShopCollection.setImageResource(R.drawable.ic_favourite_selected);
            tvShopCollection.setOnClickListener(view -> {
                mPresenter.removeFavorite(ConfigUtil.getConfig().getUserInfo().getId(),shopId);
            });
        } else {
            tvShopCollection.setImageResource(R.drawable.ic_favourite);
            tvShopCollection.setOnClickListener(view -> {
                mPresenter.addFavorite(ConfigUtil.getConfig().getUserInfo().getId(),shopId);
            });
        }
    }

    @Override
    public void initGoodsAt(List<FetchGoodsAtQuery.Product> list) {
        // Only closes the loading dialog; the product list is not used here.
        ViewUtil.hideLoading();
    }

    @Override
    public void loadShopError(String msg) {
        // The error callbacks ignore the message and only stop the spinner. Of the three, only the
        // image error also closes the loading dialog.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadShopBannerError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadShopImagesError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        ViewUtil.hideLoading();
    }

    @Override
    public void onRefresh() {
        // Shows the loading dialog, then issues five requests for the same shop. The favourite
        // check also needs the logged-in user's id from the stored config.
        ViewUtil.showDefaultLoading(this);
        mPresenter.getShopBanners(shopId);
        mPresenter.getShopDetail(shopId);
        mPresenter.getShopImages(shopId);
        mPresenter.checkFavorite(ConfigUtil.getConfig().getUserInfo().getId(),shopId);
        mPresenter.getComments(1,5,shopId);
    }
}
