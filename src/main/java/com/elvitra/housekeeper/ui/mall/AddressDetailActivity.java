/*
 * Screen for creating or editing one shipping address. showEdit passes the stored fields as intent
 * extras and showAdd passes none, and getIntentData reads them back, so a non-empty addressId
 * means edit mode. initView sets up validation on the title's right-hand text, fills the form in
 * edit mode and starts loading province/city data through AddressAssetsJsonLoader. Saving calls
 * the presenter's createAddress or updateAddress, and the presenter answers through the
 * IAddressView callbacks, where a successful add or update broadcasts AddressEvent and closes the
 * screen.
 */
package com.elvitra.housekeeper.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;

import butterknife.BindView;

import com.elvitra.housekeeper.FetchAddressQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.AddressEvent;
import com.elvitra.housekeeper.ui.presenter.impl.user.AddressPresenter;
import com.elvitra.housekeeper.ui.view.IAddressView;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.address.AddressAssetsJsonLoader;
import com.elvitra.housekeeper.utils.address.AddressDataLoadListener;
import com.elvitra.housekeeper.utils.address.CityEntity;
import com.elvitra.housekeeper.utils.address.ProvinceEntity;
import com.elvitra.housekeeper.widgets.CommInputLayout;
import com.elvitra.housekeeper.widgets.IosCityPicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class AddressDetailActivity extends BaseMvpActivity<AddressPresenter> implements IAddressView {
    @BindView(R.id.input_name)
    CommInputLayout inputName;
    @BindView(R.id.input_mobile)
    CommInputLayout inputMobile;
    @BindView(R.id.input_area)
    CommInputLayout inputArea;
    @BindView(R.id.input_address)
    CommInputLayout inputAddress;
    @BindView(R.id.cb_is_default)
    CheckBox cbIsdefault;

    /**
     * Null when the screen is opened through showAdd. TextUtils.isEmpty treats null and "" alike,
     * so either one selects the create path on save.
     */
    private String addressId;
    private String name;
    private String phone;
    /**
     * Seeded from the extras in edit mode, replaced by each picker selection, and sent unchanged
     * to the presenter on save.
     */
    private String curProvince;
    private String curCity;
    private String address;
    private boolean isDefault;

    /**
     * Parallel lists: citys.get(i) holds the cities of provinces.get(i), so the picker's first
     * index selects from both. Both stay null until loading succeeds.
     */
    private List<ProvinceEntity> provinces;
    private List<List<CityEntity>> citys;
    private AddressAssetsJsonLoader addressAssetsJsonLoader;

    /**
     * Every extra key written here must match the key read back in getIntentData, or the field
     * arrives as null.
     */
    public static final void showEdit(Activity context, @NotNull String addressId, @NotNull String name, @NotNull String phone, @NotNull String province, @NotNull String city, @NotNull String address, boolean isDefault) {
        Intent intent = new Intent(context, AddressDetailActivity.class);
        intent.putExtra("addressId", addressId);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("address", address);
        intent.putExtra("isDefault", isDefault);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        addressId = getIntent().getStringExtra("addressId");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        curProvince = getIntent().getStringExtra("province");
        curCity = getIntent().getStringExtra("city");

        address = getIntent().getStringExtra("address");
        // Defaults to false when the extra is absent, as it is after showAdd.
        isDefault = getIntent().getBooleanExtra("isDefault", false);
    }

    public final static void showAdd(Activity context) {
        context.startActivity(new Intent(context, AddressDetailActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("添加收货地址");

        mTitle.setRightText("保存");
        mTitle.setRightTextColor(R.color.text_link_light);
        mTitle.setRightOnClickListener(v -> {
            // The checks run in order and the first failing field stops the save. For example, a
            // name of " Li " trims to "Li", which has length 2 and passes, while the mobile must
            // be exactly 11 characters after trimming.
            if (!inputName.check(data -> data.trim().length() >= 2)) {
                return;
            }
            if (!inputMobile.check(data -> data.trim().length() == 11)) {
                return;
            }
            if (!inputArea.check(data -> data.trim().length() > 0)) {
                return;
            }
            if (!inputAddress.check(data -> data.trim().length() > 0)) {
                return;
            }
            // An empty id means add, and the new address is tied to the logged-in user's id;
            // otherwise the existing record is updated with the same fields. The checkbox state,
            // not the isDefault extra, decides the default flag.
            if (TextUtils.isEmpty(addressId)) {
                mPresenter.createAddress(ConfigUtil.getConfig().getUserInfo().getId(), inputName.getContent(), inputMobile.getContent(),
                        curProvince, curCity, "", inputAddress.getContent(),
                        cbIsdefault.isChecked());
            } else {
                mPresenter.updateAddress(addressId, inputName.getContent(), inputMobile.getContent(),
                        curProvince, curCity, "", inputAddress.getContent(),
                        cbIsdefault.isChecked());
            }
        });

        inputArea.setOnClickListener(v -> {
            hideInput();
            // Until the data has loaded, or if loading failed, a tap does nothing beyond
            // hideInput().
            if (provinces != null && citys != null) {
                IosCityPicker.show(this, provinces, citys, (option1, option2, option3, v1) -> {
                    // option3 is ignored, so only province and city are kept. An index outside the
                    // lists is caught and printed, and the shown area text is left unchanged.
                    try {
                        curProvince = provinces.get(option1).getPickerViewText();
                        curCity = citys.get(option1).get(option2).getPickerViewText();
                        inputArea.setContent(curProvince + " " + curCity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
        // Edit mode pre-fills the form, writing the area in the same "province city" shape the
        // picker uses, e.g. "Guangdong Shenzhen".
        if (!TextUtils.isEmpty(addressId)) {
            inputName.setContent(name);
            inputAddress.setContent(address);
            inputArea.setContent(String.format("%s %s", curProvince, curCity));
            inputMobile.setContent(phone);
            cbIsdefault.setChecked(isDefault);
        }

        getCityData();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initAddressError(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void initAddressList(List<FetchAddressQuery.Address> addresses) {

    }

    /**
     * Posting AddressEvent lets subscribers refresh their address lists before this screen closes.
     */
    @Override
    public void addAddressResult() {
        EventBus.getDefault().post(new AddressEvent());
        finish();
    }

    @Override
    public void updateAddressResult() {
        EventBus.getDefault().post(new AddressEvent());
        finish();
    }

    @Override
    public void deleteAddressResult() {

    }

    private void getCityData() {
        addressAssetsJsonLoader = new AddressAssetsJsonLoader();
        addressAssetsJsonLoader.loadJson(new AddressDataLoadListener() {
            @Override
            public void onDataLoadStart() {

            }

            @Override
            public void onDataLoadSuccess(List<ProvinceEntity> list) {
                // The city lists are built by position, so index i in citys matches province i in
                // provinces.
                provinces = list;
                citys = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    List<CityEntity> cityEntities = list.get(i).getCityList();
                    citys.add(cityEntities);
                }
            }

            @Override
            public void onDataLoadFailure() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loader is released even if loading never finished. The lists are cleared only when
        // both were set by a successful load.
        if (addressAssetsJsonLoader != null) {
            addressAssetsJsonLoader.onDestroy();
        }
        if (citys != null && provinces != null) {
            citys.clear();
            provinces.clear();
        }
    }
}
