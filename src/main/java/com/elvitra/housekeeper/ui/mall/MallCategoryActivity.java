/*
 * Two-level category browser with a vertical tab list of categories beside a three-column grid of
 * the selected tab's subcategories, both loaded through MallCategoryPresenter. The parent id comes
 * from the intent and is queried in initView. A non-empty result arrives in initLabCategory, which
 * fills the tabs, selects the first and requests its subcategories, and initSubCategory then puts
 * those into the grid. Tab taps and pull-to-refresh request the subcategories for subCategoryId,
 * and tapping a subcategory opens GoodsSearchActivity for it.
 */
package com.elvitra.housekeeper.ui.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.SubCategoriesQuery;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.ui.mall.adapter.MallCategoryAdapter;
import com.elvitra.housekeeper.ui.mall.adapter.TabAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.mall.MallCategoryPresenter;
import com.elvitra.housekeeper.ui.view.IMallCategoryView;
import com.elvitra.housekeeper.widgets.GridItemDecoration;

import java.util.List;

import javax.inject.Inject;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public class MallCategoryActivity extends BaseMvpActivity<MallCategoryPresenter> implements IMallCategoryView, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private VerticalTabLayout tabLayout;
    /**
     * subCategoryId tracks the selected tab and is what onRefresh reloads; it and categories stay
     * null until a non-empty category list arrives.
     */
    private String categoryId, subCategoryId;
    private List<SubCategoriesQuery.Category> categories;

    @Inject
    MallCategoryAdapter mallCategoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_category;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void getIntentData() {
        categoryId = getIntent().getStringExtra("categoryId");
    }

    @Override
    protected void initView() {
        mTitle.setTitleGoBack("热门品牌");

        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        tabLayout = findViewById(R.id.tab_layout);

        RecyclerView subCategory = findViewById(R.id.rv_mall);
        subCategory.setLayoutManager(new GridLayoutManager(this, 3));
        subCategory.setHasFixedSize(true);
        subCategory.setAdapter(mallCategoryAdapter);
        subCategory.addItemDecoration(new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.divider_5)
                .setVerticalSpan(R.dimen.divider_5)
                .setColorResource(R.color.white)
                .setShowLastLine(true)
                .build());

        mallCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes an empty shop id and the tapped subcategory's id as the category filter.
            GoodsSearchActivity.show(this, "", mallCategoryAdapter.getItem(position).id());
        });

        mPresenter.queryCategories(categoryId);

    }

    @Override
    protected void initEvent() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Indexes the list saved by initLabCategory, so tab positions must match that
                // list's order.
                subCategoryId = categories.get(position).id();
                mPresenter.querySubCategories(subCategoryId);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
    }

    @Override
    public void initLabCategory(List<SubCategoriesQuery.Category> categories) {
        // An empty list leaves the tabs, categories and subCategoryId untouched, so no subcategory
        // query is made.
        if (categories.size() > 0) {
            this.categories = categories;
            tabLayout.setTabAdapter(new TabAdapter(categories));
            tabLayout.setTabSelected(0);
            subCategoryId = categories.get(0).id();
            mPresenter.querySubCategories(subCategoryId);
        }
    }

    @Override
    public void initSubCategory(List<SubCategoriesQuery.Category> subCategories) {
        mallCategoryAdapter.setNewData(subCategories);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void queryCategoryError(String errorMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Until categories arrive, subCategoryId is still null, and that null is what gets passed.
        mPresenter.querySubCategories(subCategoryId);
    }
}
