/*
 * Supplies a CategoryActivity with its presenter. create wraps a Provider, and each injectMembers
 * call asks that provider for a presenter and stores it in the activity's mPresenter field through
 * the BaseMvpActivity injection helper.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.CategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector
    implements MembersInjector<CategoryActivity> {
  private final Provider<CategoryPresenter> mPresenterProvider;

  public CategoryActivity_MembersInjector(Provider<CategoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CategoryActivity> create(
      Provider<CategoryPresenter> mPresenterProvider) {
    return new CategoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
