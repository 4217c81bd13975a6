/*
 * Lets the user pick a city from a city picker fragment, then posts the choice as an EventBus
 * SelectCityEvent and closes. initView installs the fragment, shows a loading dialog and asks the
 * presenter for the city list. initCity hands that list to the fragment, while getCityError only
 * dismisses the loading dialog.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.events.SelectCityEvent;
import com.elvitra.housekeeper.ui.presenter.impl.home.ChoseAddressPresenter;
import com.elvitra.housekeeper.ui.view.IChoseAddressView;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.zaaach.citypicker.CityFragment;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoseAddressActivity extends BaseMvpActivity<ChoseAddressPresenter> implements IChoseAddressView {


    private CityFragment cityFragment;

    @Override
    protected void initView() {
        setTheme(R.style.DefaultCityPickerTheme);

        cityFragment = new CityFragment();
        cityFragment.setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {

                // The event is posted on the default bus before finish, so any registered
                // subscriber gets the city. Cancel and locate do nothing.
                EventBus.getDefault().post(new SelectCityEvent(data));
                ChoseAddressActivity.this.finish();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onLocate() {
            }
        });

        // commitAllowingStateLoss lets the replace go through even if the activity state was
        // already saved; in that case the change can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, cityFragment)
                .commitAllowingStateLoss();

        mTitle.setTitleGoBack("选择城市");

        ViewUtil.showDefaultLoading(this);

        mPresenter.getCity();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getCityError(String msg) {
        ViewUtil.hideLoading();
    }

    @Override
    public void initCity(List<City> list) {

        // The fragment has existed since initView, so the list can be set as soon as the reply
        // arrives.
        cityFragment.setData(list);
        ViewUtil.hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_address;
    }
}
