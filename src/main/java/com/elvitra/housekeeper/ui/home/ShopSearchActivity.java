/*
 * Searchable list of shops, optionally narrowed to a category id and subcategory name taken from
 * the intent. initView sets up a vertical list with tap handlers, gives the adapter and the
 * category to the presenter, and starts the first load with empty text. Edits in the search box
 * and pull-to-refresh each call refreshPageWith with the current text. The presenter answers
 * through setShops or getShopsError, which toggle the empty view and stop the spinner.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvitra.housekeeper.FetchShopsAtQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.ui.fragment.adapter.HomeShopAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.home.ShopSearchPresenter;
import com.elvitra.housekeeper.ui.view.IShopSearchView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class ShopSearchActivity extends BaseMvpActivity<ShopSearchPresenter> implements IShopSearchView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, TextWatcher {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView mClearAllBtn;
    private TextView mCancelBtn;
    private EditText mSearchBox;
    private View mEmptyView;

    public static void show(Activity activity){
        // Puts null under both extras, so setCategory later receives null for the category id and
        // the subcategory name.
        show(activity,null,null);
    }
    public static void show(Activity activity,String categoryId,String subCategoryName){
        Intent intent = new Intent(activity,ShopSearchActivity.class);
        intent.putExtra("categoryId",categoryId);
        intent.putExtra("subCategoryName",subCategoryName);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("商家");
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        RecyclerView rvShop = (RecyclerView) findViewById(R.id.rv_shop);
        rvShop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvShop.setHasFixedSize(true);
        rvShop.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.global_line))
                .sizeResId(R.dimen.divider)
                .build());
        HomeShopAdapter homeShopAdapter = new HomeShopAdapter();
        // Child clicks are told apart by view id: the phone icon passes the shop id to
        // showCallphone, and the row root opens ShopDetailActivity for that shop.
        homeShopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeShopAdapter adapter1 = (HomeShopAdapter) adapter;
            if(view.getId() == R.id.iv_call_phone){
                showCallphone(adapter1.getItem(position).id());
            }else if(view.getId() == R.id.rootView){
                ShopDetailActivity.show(this,adapter1.getItem(position).id());
            }
        });
        mPresenter.initPageAdapter(homeShopAdapter,rvShop);
        // The category is set before the first refreshPageWith call, so the initial load already
        // carries it.
        mPresenter.setCategory(getIntent().getStringExtra("categoryId"),
                getIntent().getStringExtra("subCategoryName"));
        mPresenter.refreshPageWith("");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner stays visible until setShops or getShopsError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        // Looks up the search views; setShops, onRefresh, onClick and afterTextChanged all use the
        // fields it fills.
        initSearchBar();
    }
    private void initSearchBar() {
        mEmptyView = findViewById(R.id.cp_empty_view);
        mSearchBox = (EditText) findViewById(R.id.cp_search_box);
        mSearchBox.addTextChangedListener(this);
        mClearAllBtn = (ImageView) findViewById(R.id.cp_clear_all);
        mClearAllBtn.setOnClickListener(this);
        mCancelBtn = (TextView) findViewById(R.id.cp_cancel);
        mCancelBtn.setOnClickListener(this);
    }

    @Override
    public void setShops(List<FetchShopsAtQuery.List> shopsAts) {
        // An empty result shows the empty view and a non-empty one hides it.
        if (shopsAts.isEmpty())
            mEmptyView.setVisibility(View.VISIBLE);
        else
            mEmptyView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getShopsError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the text currently typed in the search box.
        mPresenter.refreshPageWith(mSearchBox.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cp_cancel:
                // Clearing the text fires afterTextChanged, which issues an unfiltered reload
                // before the screen closes.
                mSearchBox.setText("");
                finish();
                break;
            case R.id.cp_clear_all:
                // Setting the text to empty goes through afterTextChanged, which hides this button
                // and the empty view and reloads with "".
                mSearchBox.setText("");
                break;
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
        // Empty text hides the clear button and the empty view; any other text shows the clear
        // button and leaves the empty view to setShops.
        if(TextUtils.isEmpty(s.toString())){
            mClearAllBtn.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        }
        else{
            mClearAllBtn.setVisibility(View.VISIBLE);
        }
        // The reload runs on every change, including the ones made by the clear and cancel
        // buttons.
        mPresenter.refreshPageWith(s.toString());
    }
}
