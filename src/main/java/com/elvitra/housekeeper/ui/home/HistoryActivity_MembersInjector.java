/*
 * Supplies a HistoryActivity with its ShopSearchPresenter. Each injectMembers call takes a
 * presenter from the provider and passes it to BaseMvpActivity_MembersInjector.injectMPresenter
 * for the activity's presenter field.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.ShopSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector
    implements MembersInjector<HistoryActivity> {
  private final Provider<ShopSearchPresenter> mPresenterProvider;

  public HistoryActivity_MembersInjector(Provider<ShopSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<ShopSearchPresenter> mPresenterProvider) {
    return new HistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    // A fresh presenter is requested from the provider on every injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
