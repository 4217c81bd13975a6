/*
 * Lists call records in a paged, pull-to-refresh list and lets the user place a call from a row.
 * Paging is handled by the presenter: initView passes it the adapter and list through
 * initPageAdapter, and onRefresh asks it for the first page again. Results come back through
 * loadingSuccess or loadError. The shop id is read once from the logged-in user's config and kept
 * in a field. On each tap it decides whether a record belongs to the user's own shop, which in
 * turn picks the phone number and the call path.
 */
package com.elvitra.housekeeper.ui.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.elvitra.housekeeper.PhoneRecordsQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.mine.adapter.PhoneRecordAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.PhonePresenter;
import com.elvitra.housekeeper.ui.view.IPhoneView;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import javax.inject.Inject;

public class PhoneRecordActivity extends BaseMvpActivity<PhonePresenter> implements IPhoneView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    PhoneRecordAdapter phoneRecordAdapter;

    /**
     * When this is null or empty, the user has no own shop, so every record is handled as another
     * shop's record.
     */
    private String shopId;

    public static void show(BaseActivity context) {
        Intent intent = new Intent(context, PhoneRecordActivity.class);
        context.startActivityCheckLogin(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mTitle.setTitleGoBack("通话记录");
        // Read once in initView. A later change to the stored user is not seen while this screen
        // lives.
        shopId = ConfigUtil.getConfig().getUserInfo().getShopId();

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.global_line))
                .sizeResId(R.dimen.divider)
                .build());
        // The presenter owns paging and filling the adapter. This activity only reacts to whether
        // any data came back.
        mPresenter.initPageAdapter(phoneRecordAdapter, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        ViewUtil.showLoading(this, "");
        onRefresh();
    }

    @Override
    protected void initEvent() {
        phoneRecordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PhoneRecordsQuery.List data = phoneRecordAdapter.getItem(position);
            // A record counts as own-shop only when the user's shop id is non-empty and equals the
            // record's shop id.
            final boolean isOwnShop = !TextUtils.isEmpty(shopId) && shopId.equals(data.shop().id());
            // For an own-shop record, the number is the record user's phone converted with
            // String.valueOf. For any other record, it is the record's own phone field.
            final String phone = isOwnShop ? String.valueOf(data.user().phone()) : data.phone();
            // Only taps on the phone text view place a call. Any other child click does nothing.
            if (view.getId() == R.id.tv_phone) {
                if (isOwnShop) {
                    // Own-shop calls pass the record user's id and the shop id. Other calls pass
                    // only the record's shop id. Both paths pass a list holding the one number.
                    showCallphone(data.user().id(), shopId, new ArrayList<String>() {{
                        add(phone);
                    }});
                } else {
                    showCallphone(data.shop().id(), new ArrayList<String>() {{
                        add(phone);
                    }});
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_record;
    }

    @Override
    public void loadingSuccess(boolean hasData) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The empty view is attached only when hasData is false.
        if (!hasData) {
            View empty = LayoutInflater.from(this).inflate(R.layout.item_empty_data, null);
            phoneRecordAdapter.setEmptyView(empty);
        }
    }

    @Override
    public void loadError(String msg) {
        // Only stops the spinner. The message is dropped.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Uses the same refreshPage call that the initial load in initView relies on.
        mPresenter.refreshPage();
    }
}
