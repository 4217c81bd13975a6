/*
 * Supplies AccessoriesActivity with its presenter. The injector holds a Provider of
 * AccessoriesPresenter, and on each injectMembers call it takes one presenter from it and sets it
 * through the BaseMvpActivity injection helper. create is a static way to build the injector from
 * that provider.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.AccessoriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessoriesActivity_MembersInjector implements MembersInjector<AccessoriesActivity> {
  private final Provider<AccessoriesPresenter> mPresenterProvider;

  public AccessoriesActivity_MembersInjector(Provider<AccessoriesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccessoriesActivity> create(
      Provider<AccessoriesPresenter> mPresenterProvider) {
    return new AccessoriesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccessoriesActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
