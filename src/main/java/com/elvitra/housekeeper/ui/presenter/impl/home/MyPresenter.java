/*
 * Fetches a user profile and merges three of its fields into the stored configuration user info
 * before updating the view. On success the current UserInfo is read from ConfigUtil, its picture,
 * name and total fee are overwritten, setUserInfo is called with it, and the same object goes to
 * updateUserView; failures go to updateError.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import com.elvitra.housekeeper.FetchUserProfileQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.bean.UserInfo;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.model.IUserInfoMode;
import com.elvitra.housekeeper.model.impl.UserModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.IMyPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IMyView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MyPresenter extends RxPresenter<IMyView> implements IMyPresenter {

    IUserInfoMode userInfoMode;

    @Inject
    public MyPresenter() {
        userInfoMode = new UserModel();
    }

    @Override
    public void getUserInfo(String userId) {

        userInfoMode.fetchUserProfile(userId).subscribe(new HttpObserver<FetchUserProfileQuery.User>() {
            @Override
            protected void onError(ErrorBean bean) {

                mView.updateError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {

                addSubscribe(disposable);
            }

            @Override
            public void onNext(FetchUserProfileQuery.User user) {

                // Only these three fields are replaced and every other UserInfo field keeps its
                // stored value; setUserInfo runs before updateUserView.
                UserInfo userInfo = ConfigUtil.getConfig().getUserInfo();
                userInfo.setProfilePicture(user.profilePicture());
                userInfo.setName(user.name());
                userInfo.setTotalFee(user.totalFee());
                ConfigUtil.getConfig().setUserInfo(userInfo);

                mView.updateUserView(userInfo);
            }
        });
    }
}
