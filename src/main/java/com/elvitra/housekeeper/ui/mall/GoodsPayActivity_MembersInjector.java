/*
 * Gives GoodsPayActivity its OrderPresenter: create wraps the provider, and each injectMembers
 * call takes one presenter from it.
 */
package com.elvitra.housekeeper.ui.mall;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsPayActivity_MembersInjector
    implements MembersInjector<GoodsPayActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public GoodsPayActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsPayActivity> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new GoodsPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsPayActivity instance) {
    // Hands the value to BaseMvpActivity_MembersInjector.injectMPresenter rather than setting a
    // field in this class.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
