/*
 * Supplies GoodsSearchActivity with its presenter: injectMembers takes a GoodsPresenter from the
 * provider on each call and stores it through the BaseMvpActivity injector helper, and create
 * builds the same injector as the constructor.
 */
package com.elvitra.housekeeper.ui.mall;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.mall.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsSearchActivity_MembersInjector implements MembersInjector<GoodsSearchActivity> {
    private final Provider<GoodsPresenter> mPresenterProvider;

    public GoodsSearchActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GoodsSearchActivity> create(Provider<GoodsPresenter> mPresenterProvider) {
        return new GoodsSearchActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GoodsSearchActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
