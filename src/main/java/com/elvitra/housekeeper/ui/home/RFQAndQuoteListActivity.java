/*
 * Lists either requests for quotation or quotes in one RecyclerView, choosing the mode from an
 * intent flag read in getIntentData. In RFQ mode, and in quote mode for a merchant login, the
 * presenter owns paging: initView hands it an adapter and the RecyclerView, then calls
 * refreshPage, and swipe-to-refresh repeats that call. A merchant also gets three tabs that set
 * the presenter's offer status filter before each refresh. A non-merchant's quotes come through
 * loadQuoteList into an adapter held here, with swipe refresh turned off. The IRFQView callbacks
 * mostly stop the refresh spinner and hide the loading indicator.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvitra.housekeeper.CreateOfferMutation;
import com.elvitra.housekeeper.CreateQuoteMutation;
import com.elvitra.housekeeper.CreateRFQMutation;
import com.elvitra.housekeeper.CustomerQuotesQuery;
import com.elvitra.housekeeper.FetchRFQDetailQuery;
import com.elvitra.housekeeper.FetchRFQsQuery;
import com.elvitra.housekeeper.FetchUserProfileQuery;
import com.elvitra.housekeeper.OffersQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.type.OfferStatus;
import com.elvitra.housekeeper.ui.home.adapter.QuoteListAdapter;
import com.elvitra.housekeeper.ui.home.adapter.RFQListAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.home.RFQAndQuotePresenter;
import com.elvitra.housekeeper.ui.view.IRFQView;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class RFQAndQuoteListActivity extends BaseMvpActivity<RFQAndQuotePresenter> implements IRFQView, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;

    /**
     * Read in getIntentData, which runs before initView uses it to pick the mode and tell the
     * presenter.
     */
    boolean isRFQ;
    private QuoteListAdapter mQuoteListAdapter;

    /**
     * Callers pass true for the RFQ list and false for the quote list; the value travels as the
     * boolean extra "isRFQ".
     */
    public static void show(Activity context, boolean isRFQ) {
        Intent intent = new Intent(context, RFQAndQuoteListActivity.class);
        intent.putExtra("isRFQ", isRFQ);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // If the extra is missing the screen falls back to RFQ mode.
        isRFQ = getIntent().getBooleanExtra("isRFQ", true);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rfq_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // The same title is set in both modes.
        mTitle.setTitleGoBack("求购信息");
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_comment);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size is allowed because the list's own height does not depend on its contents
        // under this layout manager.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(getResources().getColor(R.color.global_line))
                        .sizeResId(R.dimen.divider)
                        .build());


        // Shown in every mode; it is hidden by netError or by whichever list callback arrives.
        ViewUtil.showDefaultLoading(this);

        // Must run before refreshPage so the presenter knows which query to issue.
        mPresenter.setRFQ(isRFQ);

        if (isRFQ) {

            //我的求购
            RFQListAdapter listAdapter = new RFQListAdapter();
            // Opens the detail screen with the clicked RFQ's id; quote items below pass the whole
            // item instead.
            listAdapter.setOnItemClickListener((adapter1, view, position) -> RFQAndQuoteDetailActivity.show(RFQAndQuoteListActivity.this, listAdapter.getItem(position).id()));
            mPresenter.initPageAdapter(listAdapter, mRecyclerView);
            mPresenter.refreshPage();

            //下拉加载
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setOnRefreshListener(this);

        } else {

            // Merchants see quotes split by offer status; other users see a single list of their
            // own quotes.
            if (App.getInstance().isLoginMerchant()) {

                //待报价,已报价,未参与
                initTabsMerchantQuote();

            } else {

                //我的报价
                mQuoteListAdapter = new QuoteListAdapter();
                // This path bypasses the presenter's paging and fills the adapter directly in
                // loadQuoteList, so mQuoteListAdapter is non-null only in this branch.
                mRecyclerView.setAdapter(mQuoteListAdapter);

                mQuoteListAdapter.setOnItemClickListener((adapter1, view, position) -> RFQAndQuoteDetailActivity.show(RFQAndQuoteListActivity.this, mQuoteListAdapter.getItem(position)));

                // Swipe refresh is disabled here because this path has no onRefresh handling of
                // its own; the list loads once from customerQuotes.
                mSwipeRefreshLayout.setEnabled(false);

                mPresenter.customerQuotes();
            }

        }
    }


    /**
     * Merchant quote mode: the order of calls sets up the adapter, then the WAIT_OFFER filter,
     * then the first load, so the first tab's contents appear without a tab selection event.
     */
    private void initTabsMerchantQuote() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs_merchant_quote);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.addTab(tabLayout.newTab().setText("待报价"));
        tabLayout.addTab(tabLayout.newTab().setText("已报价"));
        tabLayout.addTab(tabLayout.newTab().setText("未参与"));

        QuoteListAdapter merchantQuoteListAdapter = new QuoteListAdapter();
        merchantQuoteListAdapter.setOnItemClickListener((adapter1, view, position) -> RFQAndQuoteDetailActivity.show(RFQAndQuoteListActivity.this, merchantQuoteListAdapter.getItem(position)));

        //下拉加载
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The presenter owns this adapter from here on, so this method keeps no field for it.
        mPresenter.initPageAdapter(merchantQuoteListAdapter, mRecyclerView);
        mPresenter.setOfferStatus(OfferStatus.WAIT_OFFER);
        mPresenter.refreshPage();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions follow the order the tabs were added: 0 is WAIT_OFFER, 1 is
                // HAS_OFFERED, 2 is NOT_PARTICIPATING.
                if (tab.getPosition() == 0) {
                    //待报价
                    ViewUtil.showDefaultLoading(RFQAndQuoteListActivity.this);
                    mPresenter.setOfferStatus(OfferStatus.WAIT_OFFER);
                    mPresenter.refreshPage();
                }else if (tab.getPosition() == 1) {
                    //已报价
                    ViewUtil.showDefaultLoading(RFQAndQuoteListActivity.this);
                    mPresenter.setOfferStatus(OfferStatus.HAS_OFFERED);
                    mPresenter.refreshPage();

                }else if (tab.getPosition() == 2) {
                    //未参与
                    mPresenter.setOfferStatus(OfferStatus.NOT_PARTICIPATING);
                    mPresenter.refreshPage();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Upload, detail, banner and offer results are not used by this list screen; handling them
     * here only clears any loading indicator.
     */
    @Override
    public void uploadRFQResult(CreateRFQMutation.CreateRFQ createRFQ) {
        ViewUtil.hideLoading();
    }

    /**
     * The message is not shown; the spinner and loading indicator are stopped so the screen is not
     * left waiting.
     */
    @Override
    public void netError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        ViewUtil.hideLoading();
    }

    @Override
    public void uploadQuoteResult(CreateQuoteMutation.CreateQuote data) {
        ViewUtil.hideLoading();
    }

    /**
     * The rows themselves are not set here; this only ends the refresh and loading states.
     */
    @Override
    public void loadRFQList(List<FetchRFQsQuery.List> dataList) {
        mSwipeRefreshLayout.setRefreshing(false);
        ViewUtil.hideLoading();
    }

    @Override
    public void loadQuoteList(List<CustomerQuotesQuery.Edge> list) {

        // A null list keeps whatever the adapter already shows; an empty list replaces it with
        // nothing.
        if (list != null) {
            mQuoteListAdapter.setNewData(list);
        }

        mSwipeRefreshLayout.setRefreshing(false);

        ViewUtil.hideLoading();
    }

    @Override
    public void showShopPhone(FetchUserProfileQuery.User user) {

    }

    @Override
    public void initRFQDetail(FetchRFQDetailQuery.RFQ rfq) {
        ViewUtil.hideLoading();
    }

    @Override
    public void initRFQDetailBanner(List<FetchRFQDetailQuery.Banner> banners) {
        ViewUtil.hideLoading();
    }

    @Override
    public void initOffers(List<OffersQuery.Offer> data) {
        ViewUtil.hideLoading();
    }

    @Override
    public void startUpload(String uploadToken) {

    }

    @Override
    public void createOffer(CreateOfferMutation.CreateOffer offer) {

    }

    /**
     * The spinner is cleared straight after the request is started rather than when results
     * arrive.
     */
    @Override
    public void onRefresh() {
        mPresenter.refreshPage();
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
