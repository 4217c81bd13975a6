/*
 * Builds the shop home screen: a banner, a grid of category menus, horizontal rows of today's
 * deals and big selections, and a two-column product grid. initView sizes and wires every list,
 * then onRefresh sends four presenter requests at once. The IShopView callbacks fill the matching
 * adapters as results arrive. Taps on each list, after a double-tap guard, open a category, shop
 * or goods screen. Only the banner callbacks stop the refresh spinner and hide the loading dialog.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.elvitra.housekeeper.FetchGoodsAllQuery;
import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.FetchRecommendsQuery;
import com.elvitra.housekeeper.HomeBannerQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.ImmersionBaseMvpFragment;
import com.elvitra.housekeeper.bean.Menus;
import com.elvitra.housekeeper.type.SortType;
import com.elvitra.housekeeper.ui.fragment.adapter.BigSelectionAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.ShopMenusAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.ShopsAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.ToDayDealAdapter;
import com.elvitra.housekeeper.ui.home.ShopDetailActivity;
import com.elvitra.housekeeper.ui.mall.GoodsDetailActivity;
import com.elvitra.housekeeper.ui.mall.GoodsSearchActivity;
import com.elvitra.housekeeper.ui.mall.MallCategoryActivity;
import com.elvitra.housekeeper.ui.presenter.impl.home.ShopPresenter;
import com.elvitra.housekeeper.ui.view.IShopView;
import com.elvitra.housekeeper.utils.DensityUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.GridItemDecoration;
import com.elvitra.housekeeper.widgets.MallGlideImageLoader;
import com.elvitra.housekeeper.widgets.SearchToolbarView;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShopFragment extends ImmersionBaseMvpFragment<ShopPresenter> implements IShopView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.search_toolbar)
    SearchToolbarView searchToolbarView;
    @BindView(R.id.home_banner)
    Banner homeBanner;

    @Inject
    ShopPresenter    shopPresenter;
    @Inject
    ShopMenusAdapter mShopMenusAdapter;
    @Inject
    ShopsAdapter     mShopsAdapter;
    @Inject
    ToDayDealAdapter toDayDealAdapter;
    @Inject
    BigSelectionAdapter bigSelectionAdapter;

    @BindView(R.id.rv_menus)
    RecyclerView        rvMenus;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout  swipeRefreshLayout;
    @BindView(R.id.rv_today)
    RecyclerView        rvToday;
    @BindView(R.id.rv_big)
    RecyclerView        rvBig;
    @BindView(R.id.rv_shop)
    RecyclerView        rvShop;

    /**
     * The fixed category menu; the adapter shows it in the same order, so a click position indexes
     * straight into it.
     */
    private ArrayList<Menus> menus = new ArrayList<>();

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // Must run before setNewData below, which hands this list to the adapter.
        addMenus();
        // The banner is two-thirds as tall as the screen is wide; for a 1080 px screen, (int)
        // (1080 * 0.666) = 719 px.
        homeBanner.getLayoutParams().height = (int) (DensityUtil.getScreenWidth() * 0.666);
        homeBanner.setImageLoader(new MallGlideImageLoader());

        // Four columns, so the eight menus fill two rows.
        rvMenus.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling is turned off on each list so none of them takes part in nested
        // scrolling with the enclosing layout.
        rvMenus.setNestedScrollingEnabled(false);
        rvMenus.setAdapter(mShopMenusAdapter);
        mShopMenusAdapter.setNewData(menus);

        rvToday.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvToday.setNestedScrollingEnabled(false);
        rvToday.setHasFixedSize(true);
        rvToday.setAdapter(toDayDealAdapter);
        // The transparent divider only adds divider_5 of spacing between cards.
        rvToday.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.transparent)).sizeResId(R.dimen.divider_5).build());

        rvBig.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvBig.setNestedScrollingEnabled(false);
        rvBig.setHasFixedSize(true);
        rvBig.setAdapter(bigSelectionAdapter);
        rvBig.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.transparent)).sizeResId(R.dimen.divider_5).build());

        rvShop.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvShop.setNestedScrollingEnabled(false);
        rvShop.setHasFixedSize(true);
        rvShop.setAdapter(mShopsAdapter);
        // White divider_10 gaps in both directions, with a line also drawn after the last row.
        rvShop.addItemDecoration(new GridItemDecoration.Builder(getContext()).setHorizontalSpan(R.dimen.divider_10).setVerticalSpan(R.dimen.divider_10)
                .setColorResource(R.color.white).setShowLastLine(true).build());

        // Tapping the search box opens the search screen instead of typing here.
        searchToolbarView.setEtSearchOnClickListener(view -> GoodsSearchActivity.show(getActivity()));
        onRefresh();
    }

    @Override
    protected void initEvent() {
        // The swipe listener is set here, in initEvent, not in initView as in OrderFragment.
        swipeRefreshLayout.setOnRefreshListener(this);

        mShopMenusAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastDoubleClick()) return;
            // Sends the menu's id to the presenter. openCategoryActivity below is what starts the
            // category screen.
            mPresenter.openCategory(menus.get(position).getId());
        });

        bigSelectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastDoubleClick()) return;
            HomeBannerQuery.Banner banner = bigSelectionAdapter.getData().get(position);
            // The banner's link is passed as the shop to show.
            ShopDetailActivity.show(getActivity(), banner.link());
        });

        toDayDealAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastDoubleClick()) return;
            FetchRecommendsQuery.Recommend recommend = toDayDealAdapter.getData().get(position);
            // Today's deals must hold goods nodes; for any other node type this cast throws.
            FetchRecommendsQuery.AsGood asGood = (FetchRecommendsQuery.AsGood) recommend.node();
            // The shop id is turned into a String for GoodsDetailActivity.show.
            GoodsDetailActivity.show(getActivity(), String.valueOf(asGood.shopId()), asGood.id());
        });

        mShopsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastDoubleClick()) return;
            // Each product in the grid is cast to the goods type before its ids are read.
            FetchGoodsAtQuery.AsGood asGood = (FetchGoodsAtQuery.AsGood) mShopsAdapter.getData().get(position);
            GoodsDetailActivity.show(getActivity(), String.valueOf(asGood.shopId()), asGood.id());
        });
    }


    /**
     * The ids run from 11 to 18 in display order, each with a title and an icon.
     */
    private void addMenus() {
        menus.add(new Menus(11, "汽车用品", R.drawable.shop_menu1));
        menus.add(new Menus(12, "汽车油品", R.drawable.shop_menu2));
        menus.add(new Menus(13, "易损件", R.drawable.shop_menu3));
        menus.add(new Menus(14, "汽车工具", R.drawable.shop_menu4));
        menus.add(new Menus(15, "汽车轮胎", R.drawable.shop_menu5));
        menus.add(new Menus(16, "汽车电瓶", R.drawable.shop_menu6));
        menus.add(new Menus(17, "汽车照明", R.drawable.shop_menu7));
        menus.add(new Menus(18, "汽车养护", R.drawable.shop_menu8));
    }

    @Override
    public void initImmersionBar() {
        // White status and navigation bars with dark icons. titleBarMarginTop moves the search
        // toolbar below the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBarMarginTop(searchToolbarView)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void onRefresh() {
        // One loading dialog covers all four requests, but only the banner callbacks close it. The
        // other lists can therefore fill in after it has gone.
        ViewUtil.showDefaultLoading(getActivity());
        mPresenter.getShopBanner();
        mPresenter.fetchGoodsAtQuery(1, 15, "", "", "", SortType.DESC, SortType.DESC);
        mPresenter.fetchRecommendsQuery("today");
        mPresenter.queryCategories();
    }


    @Override
    public void initBanner(List<HomeBannerQuery.Banner> banners) {
        // start() is called after setImages so the banner shows the new list.
        homeBanner.setImages(banners);
        homeBanner.start();
        swipeRefreshLayout.setRefreshing(false);
        ViewUtil.hideLoading();
    }

    @Override
    public void initBannerFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        ViewUtil.hideLoading();
    }

    @Override
    public void initBig(List<HomeBannerQuery.Banner> banners) {
        // Big selections use the same banner type; their links open shops at the click handler
        // above.
        bigSelectionAdapter.setNewData(banners);
    }

    @Override
    public void initGoodsAll(FetchGoodsAllQuery.Res data) {

    }

    @Override
    public void initGoodsAt(FetchGoodsAtQuery.Res data) {
        // Replaces the whole product grid with this response's products.
        mShopsAdapter.setNewData(data.products());
    }

    @Override
    public void initToday(List<FetchRecommendsQuery.Recommend> toDays) {
        toDayDealAdapter.setNewData(toDays);
    }

    @Override
    public void openCategoryActivity(String categoryId) {
        Intent intent = new Intent(getContext(), MallCategoryActivity.class);
        // The category screen reads the id from the "categoryId" extra.
        intent.putExtra("categoryId", categoryId);
        startActivity(intent);
    }
}
