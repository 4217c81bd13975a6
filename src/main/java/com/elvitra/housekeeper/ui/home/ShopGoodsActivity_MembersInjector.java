/*
 * Dagger members injector for ShopGoodsActivity: each injectMembers call takes a
 * ShopDetailPresenter from the provider and stores it as the activity's presenter through the base
 * activity's injector.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.ShopDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopGoodsActivity_MembersInjector
    implements MembersInjector<ShopGoodsActivity> {
  private final Provider<ShopDetailPresenter> mPresenterProvider;

  public ShopGoodsActivity_MembersInjector(Provider<ShopDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopGoodsActivity> create(
      Provider<ShopDetailPresenter> mPresenterProvider) {
    return new ShopGoodsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopGoodsActivity instance) {
    // get() runs once per injection; whether it yields a fresh or shared presenter depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
