/*
 * Shows one product of a shop: a photo banner, price and service text, an HTML detail and
 * parameter pager, recent comments, the shop card, and buttons for coupons, buying, calling the
 * shop and toggling the favorite. The activity reads shopId and typeId from its launch intent.
 * onRefresh then asks the injected presenter for banners, goods detail and favorite state, and the
 * IGoodsDetailView callbacks below receive the results and fill the views. The inner pager adapter
 * keeps the two HTML strings from initProductView and shows each one in its own WebView page,
 * titled by position. Click handlers open other screens or dialog fragments keyed by the same two
 * ids.
 */
package com.elvitra.housekeeper.ui.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.FetchCouponsOfShopQuery;
import com.elvitra.housekeeper.GetCouponMutation;
import com.elvitra.housekeeper.GetShopBannerQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.RetrieveGoodsDetailInfoQuery;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.home.CommentListActivity;
import com.elvitra.housekeeper.ui.home.ShopGoodsActivity;
import com.elvitra.housekeeper.ui.home.adapter.CommentAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.mall.GoodsDetailPresenter;
import com.elvitra.housekeeper.ui.view.IGoodsDetailView;
import com.elvitra.housekeeper.utils.DensityUtil;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.elvitra.housekeeper.utils.StringUtils;
import com.elvitra.housekeeper.widgets.ContentWrappingViewPager;
import com.elvitra.housekeeper.widgets.ShopImageLoader;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailPresenter> implements IGoodsDetailView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.vp_goods_photos)
    Banner vpGoodsPhotos;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_goods_comment_title)
    TextView tvCommentCount;
    @BindView(R.id.tv_goods_comment_more)
    TextView tvCommentMore;

    @BindView(R.id.tv_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_sales)
    TextView tvGoodsSales;

    @BindView(R.id.tv_goods_send_local)
    TextView tvShippingAddress;
    @BindView(R.id.tv_goods_tip_send_price)
    TextView tvFreight;
    @BindView(R.id.tv_goods_tip_server_value)
    TextView tvTerms;

    @BindView(R.id.tabs_goods)
    TabLayout tabLayoutGoods;

    @BindView(R.id.iv_shop_img)
    ImageView ivShopImage;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_to_detail)
    TextView tvShopGo;

    @BindView(R.id.iv_goods_pay)
    ImageView ivGoodsPay;
    @BindView(R.id.iv_goods_helper)
    ImageView ivGoodsHelper;
    @BindView(R.id.tv_goods_show_coupon)
    TextView tvGetCoupon;
    @BindView(R.id.iv_goods_collection)
    ImageView ivGoodsCollection;

    @BindView(R.id.vp_goods)
    ContentWrappingViewPager viewPagerGoods;

    /**
     * Pager adapter for the detail and parameter pages; initTabView creates it and initProductView
     * fills it.
     */
    private GoodsDetailTabsAdapter mTabAdapter;
    /**
     * Comment list adapter; initCommentView replaces its data each time the detail loads.
     */
    private CommentAdapter mCommentAdapter;
    /**
     * Both ids come from the launch intent in getIntentData. They are passed to every presenter
     * request and to each screen opened from this one.
     */
    private String shopId;
    private String typeId;
    /**
     * Latest coupon list delivered through initCouponsView; it stays null until that callback
     * runs.
     */
    private List<FetchCouponsOfShopQuery.Coupon> coupons;

    /**
     * Injects dependencies through the activity component. onRefresh and the favorite button call
     * mPresenter, so it has to be filled before they run.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Starts this screen. The extra keys must match the ones read in getIntentData, or both ids
     * arrive as null.
     */
    public static void show(Activity mActivity, String shopId, String typeId) {
        Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("typeId", typeId);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar()
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void getIntentData() {
        shopId = getIntent().getStringExtra("shopId");
        typeId = getIntent().getStringExtra("typeId");
    }

    /**
     * Sets up views in this order: title, tab pager, refresh listener, banner, comment list.
     * onRefresh comes last because its results land in the banner, adapters and views set up
     * above.
     */
    @Override
    protected void initView() {
        initTitle();
        initTabView();

        swipeRefreshLayout.setOnRefreshListener(this);

        // Sizes the banner to two thirds of the screen width; for example, a 1080 px wide screen
        // gives (int)(1080 × 0.666) = 719 px high.
        vpGoodsPhotos.getLayoutParams().height = (int) (((double) (DensityUtil.getScreenWidth())) * 0.666);
        vpGoodsPhotos.setImageLoader(new ShopImageLoader());
        vpGoodsPhotos.setBannerStyle(BannerConfig.NUM_INDICATOR);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvComments.setLayoutManager(manager);
        // Fixed size skips re-measuring the list when items change. With nested scrolling off, the
        // RecyclerView does not scroll on its own inside the surrounding page.
        rvComments.setHasFixedSize(true);
        rvComments.setNestedScrollingEnabled(false);
        rvComments.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.global_line)).sizeResId(R.dimen.divider).build());
        mCommentAdapter = new CommentAdapter();
        rvComments.setAdapter(mCommentAdapter);

        // The buy button is hidden while a merchant account is logged in and shown otherwise.
        ivGoodsPay.setVisibility(App.getInstance().isLoginMerchant() ? View.GONE : View.VISIBLE);

        // First load; the same set of requests runs again on each pull to refresh.
        onRefresh();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Click targets are all comments for this product, the shop's goods, the shop's coupons
        // and the quantity picker for buying; each one passes the ids from the intent.
        tvCommentMore.setOnClickListener(view -> {
            CommentListActivity.show(this, typeId);
        });
        tvShopGo.setOnClickListener(view -> {
            ShopGoodsActivity.show(this, shopId);
        });

        tvGetCoupon.setOnClickListener(view -> {
            CouponDialogFragment fragment = CouponDialogFragment.newInstance(shopId, true);
            fragment.show(getSupportFragmentManager(), CouponDialogFragment.class.getName());
        });

        ivGoodsPay.setOnClickListener(view -> {
            GoodsPaySelectCountDialogFragment fragment = GoodsPaySelectCountDialogFragment.newInstance(shopId, typeId);
            fragment.show(getSupportFragmentManager(), GoodsPaySelectCountDialogFragment.class.getName());
        });
    }

    /**
     * Binds the pager to its adapter and then to the tab layout. setupWithViewPager builds the
     * tabs from getPageTitle, and here the adapter is already set when it reads the titles.
     */
    private void initTabView() {
        mTabAdapter = new GoodsDetailTabsAdapter(this);
        viewPagerGoods.setAdapter(mTabAdapter);
        viewPagerGoods.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayoutGoods.setupWithViewPager(viewPagerGoods);
    }

    /**
     * Makes the title bar transparent with no bottom line; the left arrow closes the screen.
     */
    private void initTitle() {
        mTitle.setTitleBackground(R.color.transparent);
        mTitle.setBottomLineHidden(true);

        mTitle.setLeftIcon(R.drawable.ic_goods_arrow);
        mTitle.setLeftOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void giveCouponSuccess(GetCouponMutation.CollectCoupon collectCoupon) {

    }

    /**
     * The Banner renders each entry through the ShopImageLoader set in initView and shows the
     * current position with the number indicator.
     */
    @Override
    public void initBanners(List<GetShopBannerQuery.Banner> list) {
        vpGoodsPhotos.setImages(list);
        vpGoodsPhotos.start();
    }

    @Override
    public void loadBannerError(String message) {
    }

    @Override
    public void loadCouponError(String message) {
    }

    /**
     * Order matters here: index 0 holds the description and index 1 the parameter text, matching
     * the adapter's titles for positions 0 and 1.
     */
    @Override
    public void initProductView(RetrieveGoodsDetailInfoQuery.Product product) {
        List<String> list = new ArrayList<>();
        list.add(product.description());
        list.add(product.goodParamter());
        mTabAdapter.setNewList(list);

        // 基本信息
        tvGoodsPrice.setText(StringUtils.checkDataIsEmpty(String.valueOf(product.goodSalePrice())));
        tvGoodsTitle.setText(StringUtils.checkDataIsEmpty(String.valueOf(product.subTitle())));
        tvGoodsName.setText(StringUtils.checkDataIsEmpty(String.valueOf(product.name())));
        // The sales count follows the fixed label; for example, 25 becomes 已售：25.
        tvGoodsSales.setText(String.format("已售：%s", StringUtils.checkDataIsEmpty(String.valueOf(product.goodsSales()))));

        // 服务保障
        tvShippingAddress.setText(StringUtils.checkDataIsEmpty(String.valueOf(product.shippingAddress())));
        tvFreight.setText(StringUtils.checkDataIsEmpty(String.valueOf(product.freight())));
        tvTerms.setText(StringUtils.checkDataIsEmpty(String.valueOf(product.terms())));
    }

    @Override
    public void loadDataError(String message) {
    }

    /**
     * Also sets the help button to call the shop's phone. The listener is replaced each time shop
     * data arrives, so it dials the latest number.
     */
    @Override
    public void initShopView(RetrieveGoodsDetailInfoQuery.Shop shop) {
        tvShopName.setText(shop.name());
        ImageLoaderManager.loadImage(mContext, shop.cover(), ivShopImage);
        ivGoodsHelper.setOnClickListener(view -> {
            showCallphone("-1", new ArrayList<String>() {{
                add(shop.phone());
            }});
        });
    }

    /**
     * Converts each comment of the detail query into the FetchCommentsQuery type that
     * CommentAdapter displays, then shows the total from the page info in the header, e.g.
     * 宝贝评价(12). An exception thrown while mapping, such as from a comment without a user, is
     * printed and leaves both the list and the header as they were.
     */
    @Override
    public void initCommentView(RetrieveGoodsDetailInfoQuery.Comments comments) {
        try {
            List<FetchCommentsQuery.List> list = Stream.of(comments.list()).map(item -> {
                FetchCommentsQuery.User user = new FetchCommentsQuery.User("", item.user().id(), item.user().name(), item.user().profilePicture());
                return new FetchCommentsQuery.List("", item.id(), item.comment(), item.updatedAt(), user);
            }).toList();
            mCommentAdapter.setNewData(list);
            tvCommentCount.setText(String.format("宝贝评价(%s)", comments.pageInfo().total()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the state and arms the opposite action: the filled icon removes the favorite and the
     * empty icon adds it. Each call replaces the click listener, so the button follows the last
     * state passed in.
     */
    @Override
    public void checkShopFavorite(boolean isFavorites) {
        if (isFavorites) {
            // 已收藏
            ivGoodsCollection.setImageResource(R.drawable.ic_favourite_selected);
            ivGoodsCollection.setOnClickListener(view -> {
                mPresenter.removeFavorite(ConfigUtil.getConfig().getUserInfo().getId(),typeId);
            });
        } else {
            // 未收藏
            ivGoodsCollection.setImageResource(R.drawable.ic_favourite);
            ivGoodsCollection.setOnClickListener(view -> {
                mPresenter.addFavorite(ConfigUtil.getConfig().getUserInfo().getId(),typeId);
            });

        }
    }

    @Override
    public void initCouponsView(List<FetchCouponsOfShopQuery.Coupon> coupons) {
        this.coupons = coupons;
    }

    /**
     * Starts three separate presenter requests. The user id comes from the stored config, so user
     * info must be present when this runs.
     */
    @Override
    public void onRefresh() {
        mPresenter.getBanners(typeId);
        mPresenter.queryGoodsDetail(ConfigUtil.getConfig().getUserInfo().getId(),typeId,shopId);
        mPresenter.checkFavorite(ConfigUtil.getConfig().getUserInfo().getId(),typeId);

        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shows each HTML string of list in its own WebView page. Only a weak reference to the context
     * is kept, so the adapter does not keep the activity alive.
     */
    private static class GoodsDetailTabsAdapter extends PagerAdapter {
        WeakReference<Context> contextWeakReference;
        String mimeType = "text/html";
        String enCoding = "utf-8";
        /**
         * Empty until setNewList runs, so the pager has no pages before the detail arrives.
         */
        List<String> list = new ArrayList<>(0);

        public GoodsDetailTabsAdapter(Context context) {
            contextWeakReference = new WeakReference<>(context);
        }

        /**
         * Replaces the whole list and tells the pager that its count changed.
         */
        public void setNewList(List<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Each page uses its inflated view as its own key, so an identity comparison is enough.
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        /**
         * If the context is gone, it returns an empty string as the key; isViewFromObject then
         * matches no view, and destroyItem skips it because it is not a View. Otherwise it
         * inflates a page, loads the HTML for this position with no base URL, adds the page to the
         * container and returns the view as its key.
         */
        @NotNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (contextWeakReference.get() == null) {
                return "";
            } else {
                // 创建页面并加载对应位置的内容
                View view = View.inflate(contextWeakReference.get(), R.layout.view_vp_goods_item, null);
                WebView webView = view.findViewById(R.id.web_view);
                webView.loadDataWithBaseURL(null, list.get(position), mimeType, enCoding, null);
                // 加到ViewPager里
                container.addView(view);
                return view;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {// 释放销毁不用的对象
                View view = (View) object;
                container.removeView(view);
            }
        }

        /**
         * Position 0 is titled 详情 and every other position 参数. initProductView supplies exactly
         * two entries, so both titles are used.
         */
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "详情";
            } else {
                return "参数";
            }
        }
    }

}
