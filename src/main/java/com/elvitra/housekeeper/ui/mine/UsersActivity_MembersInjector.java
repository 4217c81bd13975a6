/*
 * Dagger members injector for UsersActivity. On each injectMembers call it takes one presenter and
 * one adapter from its providers and writes them into the activity, presenter first through the
 * base class helper, then the adapter directly. Whether the instances are new or shared depends on
 * the providers' scope.
 */
package com.elvitra.housekeeper.ui.mine;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.mine.adapter.UsersAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.UsersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersActivity_MembersInjector implements MembersInjector<UsersActivity> {
  private final Provider<UsersPresenter> mPresenterProvider;

  private final Provider<UsersAdapter> usersAdapterProvider;

  public UsersActivity_MembersInjector(
      Provider<UsersPresenter> mPresenterProvider,
      Provider<UsersAdapter> usersAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.usersAdapterProvider = usersAdapterProvider;
  }

  public static MembersInjector<UsersActivity> create(
      Provider<UsersPresenter> mPresenterProvider,
      Provider<UsersAdapter> usersAdapterProvider) {
    // Static factory equivalent to the constructor.
    return new UsersActivity_MembersInjector(mPresenterProvider, usersAdapterProvider);
  }

  @Override
  public void injectMembers(UsersActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectUsersAdapter(instance, usersAdapterProvider.get());
  }

  public static void injectUsersAdapter(UsersActivity instance, UsersAdapter usersAdapter) {
    // Plain field write; needs UsersActivity.usersAdapter to be non-private and in this package.
    instance.usersAdapter = usersAdapter;
  }
}
