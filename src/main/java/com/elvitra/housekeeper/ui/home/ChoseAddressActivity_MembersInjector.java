/*
 * Injects the presenter into a ChoseAddressActivity. The static create factory holds the given
 * Provider, and each injectMembers call reads one presenter from it and writes it to the
 * activity's mPresenter field via the BaseMvpActivity helper.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.ChoseAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoseAddressActivity_MembersInjector
    implements MembersInjector<ChoseAddressActivity> {
  private final Provider<ChoseAddressPresenter> mPresenterProvider;

  public ChoseAddressActivity_MembersInjector(Provider<ChoseAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoseAddressActivity> create(
      Provider<ChoseAddressPresenter> mPresenterProvider) {
    return new ChoseAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoseAddressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
