/*
 * Shows the user's favourite shops and goods on two swipeable tabs. initView attaches
 * FavoriteViewAdapter to the ViewPager and TabLayout, then asks the presenter for both lists by
 * the current user id. The presenter delivers the lists through initShopList and initGoodList,
 * which pass them to the list adapters inside the pager adapter. Those adapters exist only once
 * the pager has built the matching page, so each list must arrive after its page is created.
 * Tapping a shop opens ShopDetailActivity, and tapping a good opens GoodsDetailActivity.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.elvitra.housekeeper.FetchCollectionsGoodQuery;
import com.elvitra.housekeeper.FetchCollectionsShopQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.mall.GoodsDetailActivity;
import com.elvitra.housekeeper.ui.presenter.impl.home.MyFavoritePresenter;
import com.elvitra.housekeeper.ui.view.IMyFavoriteView;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyFavoriteActivity extends BaseMvpActivity<MyFavoritePresenter> implements IMyFavoriteView {

    /**
     * Launches through the caller's startActivityCheckLogin rather than startActivity.
     */
    public static void show(BaseActivity fa) {
        fa.startActivityCheckLogin(new Intent(fa, MyFavoriteActivity.class));
    }

    @BindView(R.id.tabs_favorite)
    TabLayout tabsFavorite;
    @BindView(R.id.vp_favorite)
    ViewPager vpFavorite;

    private FavoriteViewAdapter vpAdapter;

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("收藏夹");

        vpAdapter = new FavoriteViewAdapter(this);
        // With two pages, a limit of 2 keeps both pages alive while swiping. A page that was
        // destroyed and rebuilt would get a new adapter with no data.
        vpFavorite.setOffscreenPageLimit(2);
        vpFavorite.setAdapter(vpAdapter);
        // Tab labels come from getPageTitle.
        tabsFavorite.setupWithViewPager(vpFavorite);

        mPresenter.fetchCollectionsShop(ConfigUtil.getConfig().getUserInfo().getId());
        mPresenter.fetchCollectionsGood(ConfigUtil.getConfig().getUserInfo().getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favorite;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private static class FavoriteViewAdapter extends PagerAdapter {

        /**
         * The context is held weakly, so it may be gone; instantiateItem checks for that before
         * inflating.
         */
        WeakReference<Context> contextWeakReference;

        private MyFavoriteShopAdapter shopAdapter;
        private MyFavoriteGoodAdapter goodAdapter;

        /**
         * goodAdapter is null until page 1 has been instantiated, and shopAdapter is null until
         * page 0 has been.
         */
        public void setGoodlist(List<FetchCollectionsGoodQuery.Collection> list) {
            goodAdapter.setNewData(list);
        }

        public void setShoplist(List<FetchCollectionsShopQuery.Collection> list) {
            shopAdapter.setNewData(list);
        }

        public FavoriteViewAdapter(Context context) {
            contextWeakReference = new WeakReference<>(context);
        }

        @Override
        @NotNull
        public Object instantiateItem(ViewGroup container, int position) {
            // When the context is gone, the page key is a string. isViewFromObject matches no view
            // with it, and destroyItem skips it because it is not a View.
            if (contextWeakReference.get() == null) {
                return "";
            }
            View root = View.inflate(contextWeakReference.get(), R.layout.view_vp_favorite_item, null);

            RecyclerView rvRoot = root.findViewById(R.id.rv_favorite);
            rvRoot.setLayoutManager(new LinearLayoutManager(contextWeakReference.get(), LinearLayoutManager.VERTICAL, false));
            rvRoot.setHasFixedSize(true);
            rvRoot.addItemDecoration(new HorizontalDividerItemDecoration.Builder(contextWeakReference.get())
                    .color(contextWeakReference.get().getResources().getColor(R.color.global_line))
                    .sizeResId(R.dimen.divider)
                    .build());

            // With getCount returning 2, position 0 builds the shops page and position 1 builds
            // the goods page.
            if (position == 0) {
                shopAdapter = new MyFavoriteShopAdapter();
                shopAdapter.setOnItemClickListener((adapter, view, position1) -> {
                    // The listener reads the item through the shopAdapter field and casts it to
                    // AsShop.
                    ShopDetailActivity.show((Activity) contextWeakReference.get(),
                            ((FetchCollectionsShopQuery.AsShop) shopAdapter.getItem(position1)).id());
                });
                rvRoot.setAdapter(shopAdapter);
            } else {
                goodAdapter = new MyFavoriteGoodAdapter();
                // Both ids are read from the AsGood at the tapped position and passed on
                // unchanged.
                goodAdapter.setOnItemClickListener((a, view, position1) -> {
                    GoodsDetailActivity.show((Activity) contextWeakReference.get(),
                            ((FetchCollectionsGoodQuery.AsGood) goodAdapter.getItem(position1)).shopId(),
                            ((FetchCollectionsGoodQuery.AsGood) goodAdapter.getItem(position1)).id());

                });
                rvRoot.setAdapter(goodAdapter);
            }

            // The page view is added to the container and returned as its own key, which is what
            // isViewFromObject compares against.
            container.addView(root);
            return root;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View)
                container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            // Pages are keyed by their own view, so a plain identity check is enough.
            return arg0 == arg1;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the shops title and any other position gets the goods title,
            // matching the pages built in instantiateItem.
            if (position == 0) {
                return "商家";
            } else {
                return "商品";
            }
        }

        private class MyFavoriteGoodAdapter extends BaseQuickAdapter<FetchCollectionsGoodQuery.Collection, BaseViewHolder> {

            public MyFavoriteGoodAdapter() {
                super(R.layout.item_favorite_good);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, FetchCollectionsGoodQuery.Collection item) {

                FetchCollectionsGoodQuery.AsGood asGood = (FetchCollectionsGoodQuery.AsGood) item;

                ImageLoaderManager.loadImage(mContext, asGood.cover(), (ImageView) helper.getView(R.id.iv_image));
                helper.setText(R.id.tv_title, asGood.name());
                helper.setText(R.id.tv_price, String.valueOf(asGood.goodSalePrice()));
            }
        }

        private class MyFavoriteShopAdapter extends BaseQuickAdapter<FetchCollectionsShopQuery.Collection, BaseViewHolder> {

            public MyFavoriteShopAdapter() {
                super(R.layout.item_favorite_shop);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, FetchCollectionsShopQuery.Collection item) {
                FetchCollectionsShopQuery.AsShop asShop = (FetchCollectionsShopQuery.AsShop) item;

                ImageLoaderManager.loadImage(mContext, asShop.cover(), (ImageView) helper.getView(R.id.iv_image));
                helper.setText(R.id.tv_title, asShop.name());
                // The address label is prepended to the shop's address.
                helper.setText(R.id.tv_address, "地址：" + asShop.address());

                String tags;
                try {
                    // Category names are joined with a space, so "Tea" and "Snacks" give "Tea
                    // Snacks". Any exception while building the tags leaves them empty.
                    tags = Stream.of(asShop.categories()).map(category -> category.name()).collect(Collectors.joining(" "));
                } catch (Exception e) {
                    e.printStackTrace();
                    tags = "";
                }

                helper.setText(R.id.tv_tags, "主营：" + tags);

            }
        }
    }

    @Override
    public void initShopList(List<FetchCollectionsShopQuery.Collection> list) {
        // Passes the list to the shops page's adapter, which must already exist.
        vpAdapter.setShoplist(list);
    }

    @Override
    public void initGoodList(List<FetchCollectionsGoodQuery.Collection> list) {
        // Passes the list to the goods page's adapter, which must already exist.
        vpAdapter.setGoodlist(list);
    }

    /**
     * Load errors are ignored, and both lists keep whatever they already show.
     */
    @Override
    public void errorLoad(String message) {

    }
}
