/*
 * Supplies a RFQAndQuoteListActivity with its presenter by fetching one from a Provider and
 * passing it to the base activity's injector.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.RFQAndQuotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RFQAndQuoteListActivity_MembersInjector
    implements MembersInjector<RFQAndQuoteListActivity> {
  private final Provider<RFQAndQuotePresenter> mPresenterProvider;

  public RFQAndQuoteListActivity_MembersInjector(
      Provider<RFQAndQuotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory used in place of the constructor; both just store the provider.
   */
  public static MembersInjector<RFQAndQuoteListActivity> create(
      Provider<RFQAndQuotePresenter> mPresenterProvider) {
    return new RFQAndQuoteListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RFQAndQuoteListActivity instance) {
    // A presenter is requested from the provider on each injectMembers call and handed to
    // BaseMvpActivity's injector, which sets mPresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
