/*
 * Dagger members injector for WithdrawBindActivity. Its only job is to set the base class
 * presenter field with one instance from the provider, because the activity declares no injected
 * fields of its own.
 */
package com.elvitra.housekeeper.ui.mine;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.mine.WithdrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawBindActivity_MembersInjector
    implements MembersInjector<WithdrawBindActivity> {
  private final Provider<WithdrawPresenter> mPresenterProvider;

  public WithdrawBindActivity_MembersInjector(Provider<WithdrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawBindActivity> create(
      Provider<WithdrawPresenter> mPresenterProvider) {
    // Static factory equivalent to the constructor.
    return new WithdrawBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawBindActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
