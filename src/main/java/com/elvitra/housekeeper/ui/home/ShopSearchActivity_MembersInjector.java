/*
 * Dagger members injector for ShopSearchActivity: each injectMembers call takes a
 * ShopSearchPresenter from the provider and stores it as the activity's presenter through the base
 * activity's injector.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.ShopSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSearchActivity_MembersInjector
    implements MembersInjector<ShopSearchActivity> {
  private final Provider<ShopSearchPresenter> mPresenterProvider;

  public ShopSearchActivity_MembersInjector(Provider<ShopSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopSearchActivity> create(
      Provider<ShopSearchPresenter> mPresenterProvider) {
    return new ShopSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopSearchActivity instance) {
    // get() runs once per injection; whether it yields a new or shared presenter depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
