/*
 * Drives the registration screen. It requests an SMS code, and for registration it chains three
 * network calls into one stream: register, then log in with the same phone and password, then look
 * up the shop id for merchants. Each stream reports to the attached IRegisterView through an
 * HttpObserver, and the subscription is handed to the RxPresenter base through addSubscribe. On
 * the way, the login result becomes a UserInfo that is posted on the default EventBus as a
 * LoginEvent, and a second LoginEvent follows once the shop id is known.
 */
package com.elvitra.housekeeper.ui.presenter.impl.user;

import com.elvitra.housekeeper.LoginInMutation;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.bean.UserInfo;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.events.LoginEvent;
import com.elvitra.housekeeper.model.ILoginModel;
import com.elvitra.housekeeper.model.IRegisterModel;
import com.elvitra.housekeeper.model.IShopModel;
import com.elvitra.housekeeper.model.impl.HomeModel;
import com.elvitra.housekeeper.model.impl.UserModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.Role;
import com.elvitra.housekeeper.ui.presenter.IRegisterPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IRegisterView;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.zaaach.citypicker.model.City;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter extends RxPresenter<IRegisterView> implements IRegisterPresenter {
    private IRegisterModel registerModel;
    private ILoginModel iLoginModel;
    private IShopModel shopModel;

    /**
     * Dagger can build this with no arguments, because the models are created here rather than
     * injected.
     */
    @Inject
    public RegisterPresenter() {
        // registerModel and iLoginModel are two separate UserModel instances, each seen through a
        // different interface.
        registerModel = new UserModel();
        iLoginModel = new UserModel();
        // A HomeModel that is used only for the merchant shop-id lookup in register.
        shopModel = new HomeModel();
    }

    /**
     * 发送验证码
     * @param phone
     */
    @Override
    public void sendSmsCode(Long phone) {
        // The Boolean from the model goes straight to the view, and a failure arrives as an
        // ErrorBean whose message is passed to sendSmsCodeError.
        registerModel.getSmsCode(phone)
                .subscribe(new HttpObserver<Boolean>(){

                    @Override
                    protected void onError(ErrorBean bean) {
                        mView.sendSmsCodeError(bean.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to the RxPresenter base keeps this request
                        // tracked with the presenter's other subscriptions.
                        addSubscribe(d);
                    }
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.sendSmsCodeSuccess(aBoolean);
                    }

                    @Override
                    public void onComplete() {
                        // The base completion logic runs first, and the loading indicator is
                        // hidden afterwards.
                        super.onComplete();
                        ViewUtil.hideLoading();
                    }
                });
    }

    /**
     * 注册
     * @param name
     * @param phone
     * @param password
     * @param garage
     * @param area
     * @param address
     * @param smsCode
     * @param city
     */
    @Override
    public void register(String name, Long phone, String password, String garage, String area, String address, Long smsCode, String city, Role role) {
        // The register call's own result is discarded; it only gates the login, which reuses the
        // phone and password just submitted. An error in any of the three steps ends the chain and
        // reaches onError, so registerError can fire after the account was created if the login or
        // the shop lookup fails.
        registerModel.register(name, phone, password, garage, area, address,
                smsCode, city, role)
                .flatMap(response -> iLoginModel.login(phone, password))
                .flatMap(in -> {
                    // setUserInfo runs before the role check, so the first LoginEvent is posted
                    // without a shop id.
                    setUserInfo(in);
                    // The role's raw string picks the branch. A raw value of MERCHANT runs
                    // shopQueryShopId with the logged-in user's id, and any other role emits a
                    // single empty string so that onNext still runs.
                    if ("MERCHANT".equals(in.role().rawValue())) {
                        return shopModel.shopQueryShopId(in.id());
                    }
                    return Observable.just("");
                })
                .subscribe(new HttpObserver<String>() {

                    @Override
                    protected void onError(ErrorBean bean) {
                        mView.registerError(bean.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(String r) {
                        // Reads the user info held by ConfigUtil, not the object built in
                        // setUserInfo. It stamps that object with the shop id, which is empty for
                        // non-merchants, posts it as a second LoginEvent and then tells the view
                        // that registration succeeded.
                        UserInfo userInfo = ConfigUtil.getConfig().getUserInfo();
                        userInfo.setShopId(r);
                        EventBus.getDefault().post(new LoginEvent(userInfo));
                        mView.registerSuccess();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ViewUtil.hideLoading();
                    }
                });
    }

    /**
     * Copies each field of the login response into a fresh UserInfo. It then stores the user's
     * city in the config as a City whose first two values are both the city string and whose last
     * two are empty, and announces the login on the EventBus. No shop id is set here; that happens
     * later in onNext.
     */
    private void setUserInfo(LoginInMutation.LoginIn loginIn) {
        UserInfo info = new UserInfo();
        info.setId(loginIn.id());
        info.setAddress(loginIn.address());
        info.setArea(loginIn.area());
        info.setPhone(loginIn.phone());
        info.setCity(loginIn.city());
        info.setToken(loginIn.token());
        info.setGarage(loginIn.garage());
        info.setGold(loginIn.gold());
        info.setProfilePicture(loginIn.profilePicture());
        info.setRole(loginIn.role());
        info.setTotalFee(loginIn.totalFee());
        info.setName(loginIn.name());
        ConfigUtil.getConfig().setUserCityInfo(new City(loginIn.city(), loginIn.city(), "", ""));
        EventBus.getDefault().post(new LoginEvent(info));

    }
}
