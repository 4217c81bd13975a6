/*
 * Injects an activity's fields from two providers. The presenter goes through BaseMvpActivity's
 * injector into the inherited mPresenter, and then the list adapter is written directly. Each
 * injectMembers call draws values from the providers, and their scoping decides whether those
 * values are shared.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.mall.adapter.MyRedPackageListAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.home.RedPackagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter into the base class field, then the adapter.
 */
public final class MyRedPackageListActivity_MembersInjector implements MembersInjector<MyRedPackageListActivity> {
  private final Provider<RedPackagesPresenter> mPresenterProvider;

  private final Provider<MyRedPackageListAdapter> redPackageAdapterProvider;

  public MyRedPackageListActivity_MembersInjector(
      Provider<RedPackagesPresenter> mPresenterProvider,
      Provider<MyRedPackageListAdapter> redPackageAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.redPackageAdapterProvider = redPackageAdapterProvider;
  }

  public static MembersInjector<MyRedPackageListActivity> create(
      Provider<RedPackagesPresenter> mPresenterProvider,
      Provider<MyRedPackageListAdapter> redPackageAdapterProvider) {
    return new MyRedPackageListActivity_MembersInjector(mPresenterProvider, redPackageAdapterProvider);
  }

  @Override
  public void injectMembers(MyRedPackageListActivity instance) {
    // The base-class field is filled before the subclass field.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRedPackageAdapter(instance, redPackageAdapterProvider.get());
  }

  /**
   * Writes the field directly, so redPackageAdapter must stay visible to this package and cannot
   * be private.
   */
  public static void injectRedPackageAdapter(MyRedPackageListActivity instance,
      MyRedPackageListAdapter redPackageAdapter) {
    instance.redPackageAdapter = redPackageAdapter;
  }
}
