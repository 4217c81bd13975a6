/*
 * Lists the current user's addresses through AddressPresenter and lets each row be edited, deleted
 * or picked. refresh shows the loading dialog and asks for the addresses of the logged-in user's
 * id, and initAddressList or initAddressError ends that load. Picking a row posts an AddressEvent
 * carrying the chosen address and closes the screen. An AddressEvent with an empty id, which the
 * detail screen sends, reloads the list. A successful delete reloads it too.
 */
package com.elvitra.housekeeper.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.elvitra.housekeeper.FetchAddressQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.AddressEvent;
import com.elvitra.housekeeper.events.hander.EventBusHandler;
import com.elvitra.housekeeper.events.hander.EventCenter;
import com.elvitra.housekeeper.ui.mall.adapter.AddressAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.user.AddressPresenter;
import com.elvitra.housekeeper.ui.view.IAddressView;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The user's delivery addresses: add, edit and delete them, or tap one to pick it, which hands it
 * back through AddressEvent and closes the list.
 */
public class AddressActivity extends BaseMvpActivity<AddressPresenter> implements IAddressView {

    /**
     * Created in initView and used in initEvent, so initView must run first.
     */
    private AddressAdapter addressAdapter;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, AddressActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("收货地址");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.global_line)).sizeResId(R.dimen.divider_10).build());
        addressAdapter = new AddressAdapter();
        recyclerView.setAdapter(addressAdapter);
        // The empty-data layout shows whenever setNewData receives an empty list.
        addressAdapter.setEmptyView(R.layout.item_empty_data, recyclerView);
        // Loads once when the screen opens. Later loads come from a successful delete and from
        // detail-screen events.
        refresh();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        findViewById(R.id.btn_add).setOnClickListener(v -> AddressDetailActivity.showAdd(this));
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tap is dropped when ViewUtil.isFastDoubleClick returns true.
            if (ViewUtil.isFastDoubleClick()) return;
            FetchAddressQuery.Address address = addressAdapter.getItem(position);
            // Edit and delete are matched by view id, and every other clicked child view id falls
            // to default and picks the address.
            switch (view.getId()) {
                case R.id.tv_edit:
                    // Every field is passed along, so the detail screen can fill its form without
                    // fetching.
                    AddressDetailActivity.showEdit(this, address.id(), address.name(), address.phone(),
                            address.province(), address.city(), address.address(), address.isDefault());
                    break;
                case R.id.tv_delete:
                    // On success the presenter calls deleteAddressResult, which reloads the list.
                    mPresenter.deleteAddress(address.id());
                    break;
                default:
                    // The pick carries a non-empty id, which this screen's own handler ignores
                    // because it reacts only to empty ids.
                    EventBus.getDefault().post(new AddressEvent(address.id(), address.name(), address.phone(),
                            address.province(), address.city(), address.address()));
                    finish();
                    break;
            }
        });
        // The detail screen posts an empty AddressEvent once an address is added or changed.
        EventCenter.bindContainerAndHandler(getThisLifecycle(), new EventBusHandler<AddressEvent>() {
            @Override
            @Subscribe
            public void onBaseEvent(AddressEvent event) {
                // An empty id means the addresses changed and the list reloads. A non-empty id is
                // a pick and is ignored here.
                if (TextUtils.isEmpty(event.getAddressId())) {
                    refresh();
                }
            }
        }).tryToRegisterIfNot();
    }

    private void refresh() {
        ViewUtil.showDefaultLoading(this);
        // Needs a logged-in user in ConfigUtil, because that user's id selects the addresses to
        // load.
        mPresenter.getAddress(ConfigUtil.getConfig().getUserInfo().getId());
    }

    @Override
    public void initAddressList(List<FetchAddressQuery.Address> addresses) {
        ViewUtil.hideLoading();
        // Replaces the whole list with the result.
        addressAdapter.setNewData(addresses);
    }

    @Override
    public void initAddressError(String message) {
        ViewUtil.hideLoading();
        // The previous list stays shown after an error.
        ToastUtil.showToast(message);
    }

    @Override
    public void deleteAddressResult() {
        refresh();
    }

    /**
     * Empty, like updateAddressResult, because adding and editing happen on the detail screen,
     * whose AddressEvent triggers the reload here.
     */
    @Override
    public void addAddressResult() {
    }

    @Override
    public void updateAddressResult() {
    }
}
