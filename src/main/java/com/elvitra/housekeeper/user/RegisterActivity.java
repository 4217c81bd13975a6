/*
 * Registration screen that collects a phone number, SMS code, password, user and merchant names,
 * area and address, then asks the injected presenter to register a customer. While the view is set
 * up, a background load of address JSON fills three parallel lists that feed a three-level area
 * picker. Tapping the code label checks the phone number and requests a code, and on success a
 * 60-second countdown locks that label. Submit checks each field in turn, stops at the first one
 * that fails, and otherwise calls register. The presenter answers through the IRegisterView
 * callbacks, which show toasts or open the main screen.
 */
package com.elvitra.housekeeper.user;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.type.Role;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.presenter.impl.user.RegisterPresenter;
import com.elvitra.housekeeper.ui.view.IRegisterView;
import com.elvitra.housekeeper.utils.CountDownTimerUtils;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.utils.address.AddressAssetsJsonLoader;
import com.elvitra.housekeeper.utils.address.AddressDataLoadListener;
import com.elvitra.housekeeper.utils.address.CityEntity;
import com.elvitra.housekeeper.utils.address.CountyEntity;
import com.elvitra.housekeeper.utils.address.ProvinceEntity;
import com.elvitra.housekeeper.widgets.CenterTextView;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;
import com.elvitra.housekeeper.widgets.IosCityPicker;
import com.elvitra.housekeeper.widgets.webview.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements IRegisterView {

    @BindView(R.id.tv_close)
    CenterTextView tvClose;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.input_mobile)
    CommInputLayout inputMobile;
    @BindView(R.id.input_sms_code)
    CommInputLayout inputSmsCode;
    @BindView(R.id.input_pwd)
    CommInputLayout inputPwd;
    @BindView(R.id.input_user_name)
    CommInputLayout inputUserName;
    @BindView(R.id.input_merchant_name)
    CommInputLayout inputMerchantName;
    @BindView(R.id.input_area)
    CommInputLayout inputArea;
    @BindView(R.id.input_address)
    CommInputLayout inputAddress;
    @BindView(R.id.cb_read)
    CheckBox cbRead;
    @BindView(R.id.btn_submit)
    CommButton btnSubmit;
    /**
     * A new timer is created on each successful code request; it stays null until then, which is
     * why onDestroy checks it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Stays null until the address load succeeds; the area click does nothing while provinces,
     * citys or counties is null.
     */
    private List<ProvinceEntity> provinces;
    /**
     * Parallel to provinces: citys.get(i) holds the cities of provinces.get(i), and
     * counties.get(i).get(j) holds the counties of that city, so the picker indexes all three with
     * the same option indices.
     */
    private List<List<CityEntity>> citys;
    private List<List<List<CountyEntity>>> counties;
    /**
     * Set only by the picker callback and null until the user picks an area; register reads
     * curProvince and curCity from here.
     */
    private String curProvince, curCity, curCounty;
    /**
     * Kept in a field so onDestroy can stop the loader.
     */
    private AddressAssetsJsonLoader addressAssetsJsonLoader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mTitle.setTitleGoBack("注册新用户");
        // Starts the address load during setup so the data can arrive before the user taps the
        // area field.
        getCityData();

        tvArticle.setOnClickListener(view -> WebActivity.show(this,
                "https://www.agreement-site.example/activity/agreement.html"));
    }

    @Override
    public void sendSmsCodeError(String str) {
        ToastUtil.showToast(str);
    }

    @Override
    public void sendSmsCodeSuccess(boolean isSuccess) {
        // Counts down 60 000 ms with a tick every 1000 ms on the code label, which stays
        // unclickable until the timer finishes.
        mCountDownTimerUtils = new CountDownTimerUtils(inputSmsCode.getRightTitle(), 60 * 1000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void registerSuccess() {
        startActivity(MainActivity.class);
        // Finishing removes the registration screen, so Back from the main screen does not return
        // to it.
        finish();
    }

    @Override
    public void registerError(String str) {
        ToastUtil.showToast(str);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        inputArea.setOnClickListener(view -> {
            // Closes the soft keyboard so it does not cover the picker.
            hideInput();
            if (provinces != null && citys != null && counties != null) {
                // The picker reports one index per level, and the parallel lists make the same
                // indices valid across all three lists.
                IosCityPicker.show(this, provinces, citys, counties, (options1, option2, options3, v) -> {
                    // If a province has no cities or a city has no counties, get throws and is
                    // caught here, so the area text and the cur fields keep their previous values.
                    try {
                        curProvince = provinces.get(options1).getPickerViewText();
                        curCity = citys.get(options1).get(option2).getPickerViewText();
                        curCounty = counties.get(options1).get(option2).get(options3).getPickerViewText();
                        inputArea.setContent(String.format("%s %s %s", curProvince, curCity, curCounty));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });

        inputSmsCode.getRightTitle().setOnClickListener(view -> {
            // The trimmed text must be 11 digits; that same trimmed text is parsed.
            if (inputMobile.getContent() == null || inputMobile.getContent().trim().length() != 11
                    || !TextUtils.isDigitsOnly(inputMobile.getContent().trim())) {
                ToastUtil.showToast("请输入正确的手机号");
                return;
            }
            // An 11-digit string is at most 99999999999, which fits in a long, so this parse
            // cannot overflow.
            mPresenter.sendSmsCode(Long.parseLong(inputMobile.getContent().trim()));
        });

        inputPwd.setPwdMode();
        btnSubmit.setOnClickListener(view -> {
            // Each check returns false when its rule fails, and the handler then returns, so
            // fields are validated top to bottom and only the first failure is reported.
            if (!inputMobile.check(b -> TextUtils.isDigitsOnly(b.trim()) && b.trim().length() == 11)) {
                return;
            }
            // Digits are tested on the untrimmed text and the length on the trimmed text, so
            // "123456" passes, while " 123456" fails the digit test.
            if (!inputSmsCode.check(b -> TextUtils.isDigitsOnly(b) && b.trim().length() == 6)) {
                return;
            }
            // A password of six or more characters after trimming passes; for example "abc12 "
            // trims to five and fails.
            if (!inputPwd.check(b -> b.trim().length() >= 6)) {
                return;
            }
            if (!inputUserName.check(b -> b.trim().length() >= 2)) {
                return;
            }
            if (!inputMerchantName.check(b -> b.trim().length() >= 2)) {
                return;
            }
            if (!inputArea.check(b -> b.trim().length() > 0)) {
                return;
            }
            if (!cbRead.isChecked()) {
                ToastUtil.showToast("请同意用户协议");
                return;
            }

            // Parse errors thrown while building the register arguments are caught and printed
            // here.
            try {
                ViewUtil.showLoading(this, "注册中...");
                // Only curProvince and curCity are sent from the picked area; the county in
                // curCounty is not passed to register.
                mPresenter.register(inputUserName.getContent(),
                        Long.parseLong(inputMobile.getContent().trim()),
                        inputPwd.getContent(),
                        inputMerchantName.getContent(),
                        curProvince,
                        inputAddress.getContent(),
                        Long.parseLong(inputSmsCode.getContent()),
                        curCity,
                        Role.CUSTOMER);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Flattens the loaded provinces into the parallel lists the picker needs, with one city list
     * and one list of county lists per province.
     */
    private void getCityData() {
        addressAssetsJsonLoader = new AddressAssetsJsonLoader();
        addressAssetsJsonLoader.loadJson(new AddressDataLoadListener() {
            @Override
            public void onDataLoadStart() {
            }

            @Override
            public void onDataLoadSuccess(List<ProvinceEntity> provinceList) {
                // provinces is assigned before citys and counties are filled, but all three are on
                // the UI thread only if the loader calls back there; the picker needs all three.
                provinces = provinceList;
                citys = new ArrayList<>();
                counties = new ArrayList<>();
                List<CityEntity> city;
                List<List<CountyEntity>> cityAreas;
                for (int i = 0; i < provinceList.size(); i++) {
                    city = new ArrayList<>();
                    cityAreas = new ArrayList<>();
                    for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {
                        // getCityList's elements are cast to CityEntity so they can go into the
                        // typed list.
                        city.add((CityEntity) provinceList.get(i).getCityList().get(j));
                        List<CountyEntity> cityCounties = new ArrayList<>();
                        // Copies each city's counties into a new list, so the picker list does not
                        // hold the entity's own list object.
                        cityCounties.addAll(((CityEntity) provinceList.get(i).getCityList().get(j)).getAreaList());
                        cityAreas.add(cityCounties);
                    }
                    citys.add(city);
                    counties.add(cityAreas);
                }
            }

            // On failure the lists stay null, so the area picker never opens.
            @Override
            public void onDataLoadFailure() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.onDestroy();
        }
        if (addressAssetsJsonLoader != null) {
            addressAssetsJsonLoader.onDestroy();
        }
        // Empties the lists once the screen is destroyed.
        if (citys != null && provinces != null) {
            citys.clear();
            provinces.clear();
        }
    }
}
