/*
 * Logs a user in by phone and password, and accepts the login only if the account's role matches
 * the role that was requested. The login reply flows through a flatMap that turns a role mismatch
 * into an error and records the user details. For a merchant it chains a second request for the
 * shop id, and every other role continues with an empty string. The single string that reaches
 * onNext becomes the shop id on the user info held by ConfigUtil, a LoginEvent is posted on the
 * default EventBus, and the view is told of success.
 */
package com.elvitra.housekeeper.ui.presenter.impl.user;

import com.elvitra.housekeeper.LoginInMutation;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.bean.UserInfo;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.LoginEvent;
import com.elvitra.housekeeper.model.ILoginModel;
import com.elvitra.housekeeper.model.IShopModel;
import com.elvitra.housekeeper.model.impl.HomeModel;
import com.elvitra.housekeeper.model.impl.UserModel;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.ILoginPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.ILoginView;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.zaaach.citypicker.model.City;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends RxPresenter<ILoginView> implements ILoginPresenter {
    //接口
    private ILoginModel loginModel = new UserModel();
    /**
     * Used only for merchants, to look up the shop id after the role check.
     */
    private IShopModel shopModel = new HomeModel();


    @Inject
    public LoginPresenter() {

    }

    @Override
    @SuppressWarnings("unchecked")
    public void login(Long phone, String psw, String role) {
        loginModel.login(phone, psw)
        .flatMap((Function<LoginInMutation.LoginIn, ObservableSource<String>>) loginIn -> {
            // Stays empty for any role other than the two named below, so the message then carries
            // an empty label.
            String roleName = "";
            // The reply's role is compared by raw value with the requested one; a CUSTOMER reply
            // to a MERCHANT request fails with the merchant label and never stores any user info.
            if (!(loginIn.role().rawValue().equals(role))){
                if (role.equals("CUSTOMER")) {
                    roleName = "汽修厂";
                }else if (role.equals("MERCHANT")){
                    roleName = "商户";
                }
                Throwable throwable = new ApiException(String.format("您不是%s不能登录",roleName));
                return Observable.error(throwable);
            }
            // User details are recorded only after the role check passes.
            setUserInfo(loginIn);
            if ("MERCHANT".equals(role)) {
                return shopModel.shopQueryShopId(loginIn.id());
            } else {
                // Non-merchant logins still emit one value, so onNext runs and sets the shop id to
                // an empty string.
                return Observable.just("");
            }
        }).subscribe(new HttpObserver<String>() {
            @Override
            protected void onError(ErrorBean bean) {
                // A null error bean falls back to a fixed generic message.
                if (bean != null) {
                    mView.onLoginError(bean.getMessage());
                } else {
                    mView.onLoginError("请求异常");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(String s) {
                // This reads the user info from ConfigUtil, not the object built in setUserInfo,
                // which stores only the city there and posts the rest in a LoginEvent; ConfigUtil
                // must already hold user info at this point.
                UserInfo userInfo = ConfigUtil.getConfig().getUserInfo();
                userInfo.setShopId(s);
                // A second LoginEvent is posted, this time with the shop id set.
                EventBus.getDefault().post(new LoginEvent(userInfo));
                mView.onLoginSuccess();
            }

            @Override
            public void onComplete() {
                ViewUtil.hideLoading();
            }
        });
    }

    /**
     * Copies twelve fields from the login reply into a new UserInfo; the shop id is left unset
     * here and added later in onNext.
     */
    private void setUserInfo(LoginInMutation.LoginIn data) {
        UserInfo userInfo = new UserInfo();
        userInfo.setId(data.id());
        userInfo.setAddress(data.address());
        userInfo.setArea(data.area());
        userInfo.setPhone(data.phone());
        userInfo.setCity(data.city());
        userInfo.setToken(data.token());
        userInfo.setGarage(data.garage());
        userInfo.setGold(data.gold());
        userInfo.setProfilePicture(data.profilePicture());
        userInfo.setRole(data.role());
        userInfo.setTotalFee(data.totalFee());
        userInfo.setName(data.name());
        // The city name fills the first two City arguments, and the other two are left empty.
        ConfigUtil.getConfig().setUserCityInfo(new City(data.city(), data.city(),"",""));
        EventBus.getDefault().post(new LoginEvent(userInfo));
    }

}
