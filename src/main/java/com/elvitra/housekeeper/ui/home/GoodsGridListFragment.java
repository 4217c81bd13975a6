/*
 * Shows goods in a two-column grid and opens the goods detail screen when an item is tapped. The
 * host creates it with newInstance, which stores the sort mode in the arguments. initView reads
 * the mode back, sets up the grid and creates the adapter. The host then pushes data through
 * update, which sorts a copy of the list and replaces the adapter contents, so update must not run
 * before initView has created the adapter. Each product is cast to the AsGood variant both when it
 * is sorted and when its row is bound.
 */
package com.elvitra.housekeeper.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseFragment;
import com.elvitra.housekeeper.ui.mall.GoodsDetailActivity;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Grid of goods for one sort order; the sort order comes from the "sortType" argument, so create
 * instances through newInstance().
 */
public class GoodsGridListFragment extends BaseFragment {
    /**
     * Stays at sales order until initView overwrites it from the arguments. In update,
     * SORT_TYPE_GOODS_SALES sorts by sales and any other value sorts by price.
     */
    int sortType = SORT_TYPE_GOODS_SALES;
    public static final int SORT_TYPE_GOODS_SALES = 0;
    public static final int SORT_TYPE_GOODS_PRICE = 1;
    @BindView(R.id.rv_goods) RecyclerView rvGoods;


    private GoodsGridAdapter adapter;

    /**
     * The sort mode goes into a Bundle rather than a field, so it survives when Android recreates
     * the fragment with its no-argument constructor and reattaches the saved arguments.
     */
    static GoodsGridListFragment newInstance(int sortType) {
        GoodsGridListFragment fragment = new GoodsGridListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sortType", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_grid_list;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // getArguments() is null if the fragment was built with new instead of newInstance(), which
        // throws here.
        sortType = getArguments().getInt("sortType");
        rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Nested scrolling is turned off, so the grid does not dispatch nested scroll events to a
        // scrolling parent.
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.addItemDecoration(new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(R.dimen.divider_5)
                .setVerticalSpan(R.dimen.divider_5)
                .setColorResource(R.color.cp_color_grid_item_bg)//item颜色
                .setShowLastLine(true)
                .build());
        adapter = new GoodsGridAdapter();
        // The lambda's adapter parameter shadows the field. Taps that ViewUtil.isFastDoubleClick
        // reports are dropped. Other taps pass the shop id as a string and the goods id to
        // GoodsDetailActivity.show.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            FetchGoodsAtQuery.AsGood product = (FetchGoodsAtQuery.AsGood) adapter.getData().get(position);
            GoodsDetailActivity.show(getActivity(),String.valueOf(product.shopId()),product.id());
        });
        rvGoods.setAdapter(adapter);

        // The adapter shows this layout, inflated against rootView, while its data list is empty,
        // including before the first update.
        adapter.setEmptyView(R.layout.item_empty_goods, (ViewGroup) rootView);
    }

    /**
     * Stream.toList builds a new list, so the caller's list keeps its own order. For example,
     * sales 5, 12, 8 become 12, 8, 5, and prices 3.0, 1.5 become 1.5, 3.0. An element that is not
     * an AsGood makes the cast throw ClassCastException.
     */
    public void update(List<FetchGoodsAtQuery.Product> productList) {
        List<FetchGoodsAtQuery.Product> sortedList;
        if (sortType == SORT_TYPE_GOODS_SALES) {
            sortedList = Stream.of(productList).sorted((o1, o2) -> {
                FetchGoodsAtQuery.AsGood productSorted = (FetchGoodsAtQuery.AsGood) o1;
                FetchGoodsAtQuery.AsGood productCompared = (FetchGoodsAtQuery.AsGood) o2;
                // Comparing o2 against o1 reverses the natural order, so the highest sales come
                // first.
                return productCompared.goodsSales().compareTo(productSorted.goodsSales());
            }).toList();
        } else {
            sortedList = Stream.of(productList).sorted((o1, o2) -> {
                FetchGoodsAtQuery.AsGood productSorted = (FetchGoodsAtQuery.AsGood) o1;
                FetchGoodsAtQuery.AsGood productCompared = (FetchGoodsAtQuery.AsGood) o2;
                // Comparing o1 against o2 keeps the natural order, so the cheapest goods come
                // first.
                return productSorted.goodSalePrice().compareTo(productCompared.goodSalePrice());
            }).toList();
        }

        adapter.setNewData(sortedList);
    }

    private static class GoodsGridAdapter extends BaseQuickAdapter<FetchGoodsAtQuery.Product, BaseViewHolder> {

        public GoodsGridAdapter() {
            super(R.layout.item_goods_grid);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FetchGoodsAtQuery.Product item) {
            // Rows are bound only as AsGood, matching the casts in update.
            FetchGoodsAtQuery.AsGood prod = (FetchGoodsAtQuery.AsGood) item;
            helper.setText(R.id.tv_name, prod.name());
            helper.setText(R.id.tv_price, String.valueOf(prod.goodSalePrice()));
            helper.setText(R.id.tv_sales, String.valueOf(prod.goodsSales()));

            ImageLoaderManager.loadImage(mContext, prod.cover(), (ImageView) helper.getView(R.id.iv_image));
        }
    }
}
