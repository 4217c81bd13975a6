/*
 * Gives a ShopDetailActivity its presenter. injectMembers asks the provider for a presenter on
 * every call and hands it to the base activity's injector, which stores it on the activity. create
 * is a static factory that wraps a provider.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.ShopDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopDetailActivity_MembersInjector implements MembersInjector<ShopDetailActivity> {
  private final Provider<ShopDetailPresenter> mPresenterProvider;

  public ShopDetailActivity_MembersInjector(Provider<ShopDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopDetailActivity> create(
      Provider<ShopDetailPresenter> mPresenterProvider) {
    return new ShopDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
