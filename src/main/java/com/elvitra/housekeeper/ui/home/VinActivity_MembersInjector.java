/*
 * Dagger members injector for VinActivity: each injectMembers call obtains a VinPresenter from the
 * provider and assigns it as the activity's presenter using the base activity's injector.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.VinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VinActivity_MembersInjector
    implements MembersInjector<VinActivity> {
  private final Provider<VinPresenter> mPresenterProvider;

  public VinActivity_MembersInjector(Provider<VinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VinActivity> create(
      Provider<VinPresenter> mPresenterProvider) {
    return new VinActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VinActivity instance) {
    // The provider is consulted on every call, so its scope decides whether activities share one
    // presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
