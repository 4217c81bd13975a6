/*
 * Supplies a MyFavoriteActivity with its MyFavoritePresenter. Each injectMembers call takes a
 * presenter from the provider and passes it to BaseMvpActivity_MembersInjector.injectMPresenter
 * for the activity's presenter field.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.MyFavoritePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFavoriteActivity_MembersInjector
    implements MembersInjector<MyFavoriteActivity> {
  private final Provider<MyFavoritePresenter> mPresenterProvider;

  public MyFavoriteActivity_MembersInjector(Provider<MyFavoritePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFavoriteActivity> create(
      Provider<MyFavoritePresenter> mPresenterProvider) {
    return new MyFavoriteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFavoriteActivity instance) {
    // The provider is asked for a presenter on every injection, and the provider decides whether
    // that presenter is new or shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
