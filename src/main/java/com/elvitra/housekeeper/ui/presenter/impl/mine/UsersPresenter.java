/*
 * Pages through the user list for IUsersView, keeping page state in RxPagePresenter. refreshPage
 * and nextPage each update that state through the base class, then fetch the matching page from a
 * UserModel. The page goes to loadPageData, and the total count goes to the view.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import com.elvitra.housekeeper.UsersQueryInputQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IUserListMode;
import com.elvitra.housekeeper.model.impl.UserModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.RxPagePresenter;
import com.elvitra.housekeeper.ui.view.IUsersView;
import com.elvitra.housekeeper.utils.ViewUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UsersPresenter extends RxPagePresenter<IUsersView> {
    private IUserListMode userListMode = new UserModel();

    @Inject
    public UsersPresenter() {
    }

    private void getUserList(int page, int pageSize) {
        // The third argument is always null here, so only page and pageSize vary.
        userListMode.getUserList(page, pageSize, null).subscribe(new HttpObserver<UsersQueryInputQuery.Users>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.loadError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(UsersQueryInputQuery.Users users) {
                loadPageData(users.User(), users.pageInfo().total());
                // The view gets the raw total, for example 37, rather than a flag.
                mView.loadingSuccess(users.pageInfo().total());
            }

            @Override
            public void onComplete() {
                ViewUtil.hideLoading();
            }
        });
    }

    @Override
    public void refreshPage() {
        // The base call must come first, so the fetch uses the page number it sets.
        super.refreshPage();
        getUserList(getCurrentPage(), getPageSize());
    }

    @Override
    public void nextPage() {
        super.nextPage();
        getUserList(getCurrentPage(), getPageSize());
    }
}
