/*
 * Fills the two injected fields of RedPackageListActivity. Each injectMembers call takes a fresh
 * value from each provider, and the providers decide whether those values are shared or new. The
 * presenter goes through the base class's injector into mPresenter, and the adapter is written
 * straight into the activity's package-visible field.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.mall.adapter.RedPackageListAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.home.RedPackagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger calls this from the activity component's inject(RedPackageListActivity).
 */
public final class RedPackageListActivity_MembersInjector implements MembersInjector<RedPackageListActivity> {
  private final Provider<RedPackagesPresenter> mPresenterProvider;

  private final Provider<RedPackageListAdapter> redPackageListAdapterProvider;

  public RedPackageListActivity_MembersInjector(
      Provider<RedPackagesPresenter> mPresenterProvider,
      Provider<RedPackageListAdapter> redPackageListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.redPackageListAdapterProvider = redPackageListAdapterProvider;
  }

  /**
   * A static factory that builds the same object as the constructor.
   */
  public static MembersInjector<RedPackageListActivity> create(
      Provider<RedPackagesPresenter> mPresenterProvider,
      Provider<RedPackageListAdapter> redPackageListAdapterProvider) {
    return new RedPackageListActivity_MembersInjector(mPresenterProvider, redPackageListAdapterProvider);
  }

  @Override
  public void injectMembers(RedPackageListActivity instance) {
    // The presenter is injected first, through BaseMvpActivity_MembersInjector, because mPresenter
    // is declared in the base class rather than here.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRedPackageListAdapter(instance, redPackageListAdapterProvider.get());
  }

  /**
   * This is public and static so that the component can set the adapter without building an
   * injector. It needs redPackageListAdapter to stay non-private.
   */
  public static void injectRedPackageListAdapter(RedPackageListActivity instance,
      RedPackageListAdapter redPackageListAdapter) {
    instance.redPackageListAdapter = redPackageListAdapter;
  }
}
