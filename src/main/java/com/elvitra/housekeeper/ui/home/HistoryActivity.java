/*
 * Lists the shops the user has browsed and filters them locally by name as the user types.
 * initView sets up the list and asks the presenter for the history of the current user. The
 * presenter answers through setShops or getShopsError, and both hide the loading indicator.
 * setShops keeps the full result in mHistoryList. The text watcher and search filter against that
 * list, and clearing the search text restores it. Tapping a row opens the shop detail screen, and
 * tapping the phone icon calls showCallphone.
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

import com.annimon.stream.Stream;
import com.elvitra.housekeeper.FetchShopsAtQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.type.HistorysQuery;
import com.elvitra.housekeeper.ui.fragment.adapter.HomeShopAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.home.ShopSearchPresenter;
import com.elvitra.housekeeper.ui.view.IShopSearchView;
import com.elvitra.housekeeper.utils.EmptyUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class HistoryActivity extends BaseMvpActivity<ShopSearchPresenter> implements IShopSearchView, View.OnClickListener, TextWatcher {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EditText mSearchBox;
    private ImageView mClearAllBtn;
    private TextView mCancelBtn;
    private HomeShopAdapter mHomeShopAdapter;
    private List<FetchShopsAtQuery.List> mHistoryList;
    private View mEmptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("浏览历史");

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh is switched off. setShops still calls setRefreshing(false) to stop any
        // refresh indicator.
        mSwipeRefreshLayout.setEnabled(false);
        RecyclerView mShopSearchRV = (RecyclerView) findViewById(R.id.rv_shop);
        mShopSearchRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mShopSearchRV.setHasFixedSize(true);
        mShopSearchRV.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.global_line))
                .sizeResId(R.dimen.divider)
                .build());

        mHomeShopAdapter = new HomeShopAdapter();

        // Dispatch is by child view id: iv_call_phone starts a call and rootView opens the shop
        // detail. Any other child id is ignored.
        mHomeShopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeShopAdapter pAdapter = (HomeShopAdapter) adapter;
            if (view.getId() == R.id.iv_call_phone) {
                showCallphone(pAdapter.getItem(position).id());
            } else if (view.getId() == R.id.rootView) {
                ShopDetailActivity.show(HistoryActivity.this, pAdapter.getItem(position).id());
            }
        });
        mShopSearchRV.setAdapter(mHomeShopAdapter);

        // Asks for up to 999 records, starting at offset 1, for the user id held in ConfigUtil's
        // user info.
        HistorysQuery query = HistorysQuery.builder()
                .limit(999)
                .offset(1)
                .userId(ConfigUtil.getConfig().getUserInfo().getId())
                .build();

        // The loading indicator shown here is hidden in setShops or in getShopsError.
        ViewUtil.showDefaultLoading(this);
        mPresenter.queryHistroy(query);

        // mEmptyView is looked up only here, and setShops uses it. A reply to the query must
        // therefore arrive after this call has run.
        initSearchBar();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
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
    public void setShops(List<FetchShopsAtQuery.List> data) {
        ViewUtil.hideLoading();
        // An empty result only shows the empty view and leaves the adapter and mHistoryList
        // unchanged. If no shops ever arrive, mHistoryList stays null.
        if (data.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            // This unfiltered list is the source for search and the list restored when the search
            // text is cleared.
            mHistoryList = data;
            mHomeShopAdapter.setNewData(mHistoryList);
        }

        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getShopsError(String message) {
        ViewUtil.hideLoading();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cp_cancel) {

            // Non-empty text gets one more filtering pass before the screen closes.
            if (!EmptyUtil.isEmpty(mSearchBox.getText().toString())) {
                search(mSearchBox.getText().toString());
            }
            finish();

        } else if (id == R.id.cp_clear_all) {

            // Setting empty text triggers afterTextChanged, which hides this button and restores
            // the full history.
            mSearchBox.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();

        if (TextUtils.isEmpty(text)) {
            mClearAllBtn.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);

            mHomeShopAdapter.setNewData(mHistoryList);
        } else {
            mClearAllBtn.setVisibility(View.VISIBLE);
            // For example, typing "Cafe" keeps only shops whose name contains "Cafe". The match is
            // case-sensitive because it uses String.contains.
            search(text);
        }



    }

    private void search(String query) {
        List<FetchShopsAtQuery.List> matches;
        // filter the full history, not the already filtered adapter data
        List<FetchShopsAtQuery.List> source = mHistoryList != null ? mHistoryList : mHomeShopAdapter.getData();
        matches = Stream.of(source).filter(value -> value.name().contains(query)).toList();

        mHomeShopAdapter.setNewData(matches);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void show(Activity context) {
        Intent i = new Intent(context, HistoryActivity.class);
        context.startActivity(i);
    }
}
