/*
 * Fills both injected members of MallCategoryActivity. The presenter is set through the
 * BaseMvpActivity injector helper, and the grid adapter is written straight into its field.
 * injectMembers asks each provider again every time it runs, and the two assignments do not depend
 * on each other's order. create is a static factory that builds the same injector as the
 * constructor.
 */
package com.elvitra.housekeeper.ui.mall;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.mall.adapter.MallCategoryAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.mall.MallCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallCategoryActivity_MembersInjector implements MembersInjector<MallCategoryActivity> {
    private final Provider<MallCategoryPresenter> mPresenterProvider;

    private final Provider<MallCategoryAdapter> mallCategoryAdapterProvider;

    public MallCategoryActivity_MembersInjector(
            Provider<MallCategoryPresenter> mPresenterProvider,
            Provider<MallCategoryAdapter> mallCategoryAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mallCategoryAdapterProvider = mallCategoryAdapterProvider;
    }

    public static MembersInjector<MallCategoryActivity> create(
            Provider<MallCategoryPresenter> mPresenterProvider,
            Provider<MallCategoryAdapter> mallCategoryAdapterProvider) {
        return new MallCategoryActivity_MembersInjector(mPresenterProvider, mallCategoryAdapterProvider);
    }

    @Override
    public void injectMembers(MallCategoryActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMallCategoryAdapter(instance, mallCategoryAdapterProvider.get());
    }

    /**
     * Static so callers can set only the adapter. The direct field write compiles only because the
     * field is package-visible and this class is in the same package.
     */
    public static void injectMallCategoryAdapter(
            MallCategoryActivity instance, MallCategoryAdapter mallCategoryAdapter) {
        instance.mallCategoryAdapter = mallCategoryAdapter;
    }
}
