/*
 * Injects AddressDetailActivity's presenter from a Dagger provider. injectMembers hands the work
 * to the base activity's injector, which fills the presenter field that BaseMvpActivity declares.
 */
package com.elvitra.housekeeper.ui.mall;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.user.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDetailActivity_MembersInjector implements MembersInjector<AddressDetailActivity> {
  private final Provider<AddressPresenter> mPresenterProvider;

  public AddressDetailActivity_MembersInjector(Provider<AddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressDetailActivity> create(
      Provider<AddressPresenter> mPresenterProvider) {
    return new AddressDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressDetailActivity instance) {
    // get() is called once per injection, so whether the activity receives a new or a shared
    // presenter depends on how the provider is bound.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
