/*
 * Dagger members injector for the activity: injectMembers asks the provider for a presenter and
 * hands it to the base activity's injector, which stores it as mPresenter before the activity uses
 * it.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.RFQAndQuotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RFQAndQuoteDetailActivity_MembersInjector
        implements MembersInjector<RFQAndQuoteDetailActivity> {
    private final Provider<RFQAndQuotePresenter> mPresenterProvider;

    public RFQAndQuoteDetailActivity_MembersInjector(Provider<RFQAndQuotePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that wraps the given provider.
     */
    public static MembersInjector<RFQAndQuoteDetailActivity> create(
            Provider<RFQAndQuotePresenter> mPresenterProvider) {
        return new RFQAndQuoteDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RFQAndQuoteDetailActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
