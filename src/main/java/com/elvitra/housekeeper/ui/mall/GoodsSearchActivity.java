/*
 * Search screen for goods that shows results in a two-column grid filled by GoodsPresenter and
 * reloads them when the user types, pulls to refresh or taps a sort label. Optional shop and
 * category ids come in as intent extras and are passed to the presenter. Each reload starts with a
 * presenter call, and results come back through initGoodsAt or loadError. Both of those hide the
 * loading dialog and stop the refresh spinner, and initGoodsAt also shows the empty view when no
 * products came back.
 */
package com.elvitra.housekeeper.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.type.SortType;
import com.elvitra.housekeeper.ui.fragment.adapter.ShopsAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.mall.GoodsPresenter;
import com.elvitra.housekeeper.ui.view.IGoodListView;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.GridItemDecoration;

public class GoodsSearchActivity extends BaseMvpActivity<GoodsPresenter> implements
        IGoodListView, SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, TextWatcher {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView sortSale, sortPrice;
    private SortType priceSort, salesSort;

    /**
     * Made visible only by initGoodsAt when a load returns no products, and hidden again when the
     * search text becomes empty.
     */
    private View mEmptyView;
    private EditText mSearchBox;
    private ImageView mClearAllBtn;
    private TextView mCancelBtn;


    public static void show(Activity activity) {
        show(activity, null, null);
    }

    /**
     * Both extras are always put, even when null, and getStringExtra then returns null, so the
     * one-argument overload leaves the presenter with null ids.
     */
    public static void show(Activity activity, String shopId, String categoryId) {
        Intent goodsIntent = new Intent(activity, GoodsSearchActivity.class);
        goodsIntent.putExtra("shopId", shopId);
        goodsIntent.putExtra("categoryId", categoryId);
        activity.startActivity(goodsIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mPresenter.setCategoryId(getIntent().getStringExtra("categoryId"));
        mPresenter.setShopId(getIntent().getStringExtra("shopId"));
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("商品搜索");

        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        sortSale = findViewById(R.id.sort_sale);
        sortPrice = findViewById(R.id.sort_price);
        // Each tap flips the label's selected look and asks the presenter for a sales-ordered
        // reload; the dialog shown first is hidden in initGoodsAt or loadError.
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

        RecyclerView shop = findViewById(R.id.rv_shop);
        shop.setLayoutManager(new GridLayoutManager(this, 2));
        shop.setHasFixedSize(true);
        shop.addItemDecoration(new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.divider_10)
                .setVerticalSpan(R.dimen.divider_10)
                .setColorResource(R.color.white)
                .setShowLastLine(true)
                .build());

        ShopsAdapter adapter = new ShopsAdapter();
        // Items are cast to FetchGoodsAtQuery.AsGood, so the adapter must only hold that type; the
        // tap opens the detail screen for the good's shop and id.
        adapter.setOnItemClickListener((_adapter, view, position) -> {
            FetchGoodsAtQuery.AsGood good = (FetchGoodsAtQuery.AsGood) adapter.getItem(position);
            GoodsDetailActivity.show(this, good.shopId(), good.id());
        });
        // The adapter goes to the presenter with the list, and this screen never sets the
        // adapter's data itself.
        mPresenter.initPageAdapter(adapter, shop);
        ViewUtil.showDefaultLoading(this);
        // The first load uses an empty query, and the spinner is switched on by hand because
        // setRefreshing(true) does not call onRefresh.
        mPresenter.refreshPageWith("");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setRefreshing(true);
        // The search box, clear button and empty view fields stay null until this runs.
        initSearchBar();
    }

    private void initSearchBar() {
        mEmptyView = findViewById(R.id.cp_empty_view);
        mSearchBox = findViewById(R.id.cp_search_box);
        mSearchBox.addTextChangedListener(this);
        mClearAllBtn = findViewById(R.id.cp_clear_all);
        mClearAllBtn.setOnClickListener(this);
        mCancelBtn = findViewById(R.id.cp_cancel);
        mCancelBtn.setOnClickListener(this);
    }

    @Override
    public void initGoodsAt(FetchGoodsAtQuery.Res goods) {
        ViewUtil.hideLoading();
        if (goods.products().isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadError(String errorMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
        ViewUtil.hideLoading();
    }


    @Override
    public void onRefresh() {
        mPresenter.refreshPageWith("");
    }

    @Override
    public void onClick(View v) {
        // Cancel sends one last search only if the box holds more than whitespace, passing the
        // untrimmed text, then closes the screen. Clear-all empties the box, which runs
        // afterTextChanged and so reloads with an empty query.
        int viewID = v.getId();
        if (viewID == R.id.cp_cancel) {
            if (!TextUtils.isEmpty(mSearchBox.getText().toString().trim())) {
                mPresenter.refreshPageWith(mSearchBox.getText().toString());
            }
            finish();
        } else if (viewID == R.id.cp_clear_all) {
            mSearchBox.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, so each keystroke starts a reload with the whole text. An empty box
        // hides the clear button and the empty view, while any text, even a space, shows the
        // button.
        if (TextUtils.isEmpty(s.toString())) {
            mClearAllBtn.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mClearAllBtn.setVisibility(View.VISIBLE);
        }
        mPresenter.refreshPageWith(s.toString());
    }
}
