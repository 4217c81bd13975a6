/*
 * Supplies PublishRFQAndQuoteActivity with its presenter. create wraps a Provider, and
 * injectMembers takes a presenter from it and passes it to the base activity's helper, which fills
 * the mPresenter field that the activity later uses.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.RFQAndQuotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishRFQAndQuoteActivity_MembersInjector
    implements MembersInjector<PublishRFQAndQuoteActivity> {
  private final Provider<RFQAndQuotePresenter> mPresenterProvider;

  public PublishRFQAndQuoteActivity_MembersInjector(
      Provider<RFQAndQuotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishRFQAndQuoteActivity> create(
      Provider<RFQAndQuotePresenter> mPresenterProvider) {
    return new PublishRFQAndQuoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishRFQAndQuoteActivity instance) {
    // initInject in the activity calls inject, which ends here, so it must run before mPresenter
    // is first used.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
