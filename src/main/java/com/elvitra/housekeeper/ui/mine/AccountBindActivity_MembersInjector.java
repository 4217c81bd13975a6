/*
 * Injects AccountBindActivity's presenter: the constructor keeps a Provider, and each
 * injectMembers call takes a presenter from it and stores it through
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.elvitra.housekeeper.ui.mine;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.mine.AccountBindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBindActivity_MembersInjector implements MembersInjector<AccountBindActivity> {
  private final Provider<AccountBindPresenter> mPresenterProvider;

  public AccountBindActivity_MembersInjector(Provider<AccountBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountBindActivity> create(
      Provider<AccountBindPresenter> mPresenterProvider) {
    return new AccountBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountBindActivity instance) {
    // Provider.get runs on every injection, so whether instances are shared depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
