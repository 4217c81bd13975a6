/*
 * Shows one shop's goods in a two-column grid, with a banner above it, a search bar in the title
 * and toggles for sorting by sales and by price; the shop id arrives as an intent extra. initView
 * wires the views, hands the shop id and the grid adapter to the presenter, then starts a load
 * with an empty filter and calls onRefresh, which asks for the banners and reloads the list with
 * the current search text. The presenter answers through the IDetailShopView callbacks below,
 * which mostly end the pull-to-refresh spinner or hide the loading dialog. Banner auto-play
 * follows the lifecycle: it starts in onPostResume and stops in onPause.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.GetShopBannerQuery;
import com.elvitra.housekeeper.GetShopImagesQuery;
import com.elvitra.housekeeper.GetShopInfoQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.ui.fragment.adapter.ShopsAdapter;
import com.elvitra.housekeeper.ui.mall.GoodsDetailActivity;
import com.elvitra.housekeeper.ui.presenter.impl.home.ShopDetailPresenter;
import com.elvitra.housekeeper.ui.view.IDetailShopView;
import com.elvitra.housekeeper.utils.DensityUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.GridItemDecoration;
import com.elvitra.housekeeper.widgets.ShopImageLoader;
import com.youth.banner.Banner;

import java.util.List;

public class ShopGoodsActivity extends BaseMvpActivity<ShopDetailPresenter> implements IDetailShopView,SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    private TextView sortSale;
    private TextView sortPrice;
    String shopId;
    private View mEmptyView;

    /**
     * The shop id travels under the "shopId" extra key, which getIntentData reads back.
     */
    public static void show(Activity activity,String shopId){
        Intent intent = new Intent(activity,ShopGoodsActivity.class);
        intent.putExtra("shopId",shopId);
        activity.startActivity(intent);
    }
    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Null when the starting intent carries no "shopId" extra; initView later passes this
        // value to the presenter and to getShopBanners.
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the activity component (see ShopGoodsActivity_MembersInjector);
        // every presenter call in this class dereferences it.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setLeftOnClickListener(v -> {
            finish();
        });
        mTitle.initSearchBar();
        mTitle.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reloads the goods list with the whole current text on every edit, so typing
                // three characters issues three reloads.
                mPresenter.refreshPageWith(s.toString());
            }
        });
        // Banner height is two thirds of the screen width: on a 1080px-wide screen, 1080 * 0.666 =
        // 719.28, truncated to 719px.
        mBanner.getLayoutParams().height = (int) (DensityUtil.getScreenWidth() * 0.666);
        mBanner.setImageLoader(new ShopImageLoader());

        swipeRefreshLayout.setOnRefreshListener(this);

        sortSale = (TextView) findViewById(R.id.sort_sale);
        sortPrice = (TextView) findViewById(R.id.sort_price);
        // Each tap flips the toggle's selected look and asks the presenter for a re-sorted reload;
        // the loading dialog stays up until a callback such as initGoodsAt hides it.
        sortSale.setOnClickListener(v -> {
            ViewUtil.showDefaultLoading(this);
            sortSale.setSelected(!sortSale.isSelected());
            mPresenter.setSalesSortRefresh();
        });

        sortPrice.setOnClickListener(v -> {
            ViewUtil.showDefaultLoading(this);
            sortPrice.setSelected(!sortPrice.isSelected());
            mPresenter.setPriceSortRefresh();
        });
        RecyclerView rvGoods = (RecyclerView) findViewById(R.id.rv_shop);
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        rvGoods.setHasFixedSize(true);
        rvGoods.addItemDecoration(new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.divider_10)
                .setVerticalSpan(R.dimen.divider_10)
                .setColorResource(R.color.white)
                .setShowLastLine(true)
                .build());
        ShopsAdapter shopsAdapter = new ShopsAdapter();
        shopsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast requires every adapter item to be a FetchGoodsAtQuery.AsGood; the detail
            // screen gets both the good's shop id and its own id.
            FetchGoodsAtQuery.AsGood asGood = (FetchGoodsAtQuery.AsGood) shopsAdapter.getItem(position);
            GoodsDetailActivity.show(this,asGood.shopId(),asGood.id());
        });
        // The shop id is handed over before the adapter setup and the first refreshPageWith call
        // below.
        mPresenter.setShopId(shopId);

        mPresenter.initPageAdapter(shopsAdapter,rvGoods);
        ViewUtil.showDefaultLoading(this);
        // The first load runs with an empty filter, because the search box is still empty at this
        // point.
        mPresenter.refreshPageWith("");
        swipeRefreshLayout.setRefreshing(true);
        // Also requests the banners and repeats the list load with the search box text, which is
        // still empty here.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_goods;
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Auto-play runs only while the activity is resumed; onPause stops it.
        mBanner.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBanner.stopAutoPlay();
    }

    @Override
    public void initShop(GetShopInfoQuery.Data data) {
        swipeRefreshLayout.setRefreshing(false);
        ViewUtil.hideLoading();
    }

    @Override
    public void initShopBanners(List<GetShopBannerQuery.Banner> banners) {
        // The banner items are drawn by the ShopImageLoader set in initView; start() renders the
        // new image list.
        mBanner.setImages(banners);
        mBanner.start();
        ViewUtil.hideLoading();
    }

    @Override
    public void initGoodsAt(List<FetchGoodsAtQuery.Product> products) {
        // Dismisses the soft keyboard and the loading dialog once a goods page has arrived.
        hideInput();
        ViewUtil.hideLoading();
    }

    @Override
    public void initShopImages(List<GetShopImagesQuery.Image> images) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initComment(List<FetchCommentsQuery.List> lists) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void checkShopFavorite(boolean fav) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadShopError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadShopBannerError(String mag) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadShopImagesError(String msg) {
        // Only the loading dialog is hidden here; the refresh spinner is left as it is.
        ViewUtil.hideLoading();
    }


    @Override
    public void onRefresh() {
        // Banners are fetched again for the same shop id, then the list is reloaded with whatever
        // is in the search box.
        mPresenter.getShopBanners(shopId);
        mPresenter.refreshPageWith(mTitle.getEtSearch().getText().toString());
        // The spinner is cleared right away instead of waiting for a presenter callback to end it.
        swipeRefreshLayout.setRefreshing(false);
    }


}
