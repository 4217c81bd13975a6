package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.mall.adapter.RedPackageListAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.home.RedPackagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter into the base class field first, then the adapter, each from its own
 * provider at injection time.
 */
public final class RedPackageListActivity_MembersInjector implements MembersInjector<RedPackageListActivity> {
  private final Provider<RedPackagesPresenter> mPresenterProvider;

  private final Provider<RedPackageListAdapter> myRedPackageListAdapterProvider;

  public RedPackageListActivity_MembersInjector(
      Provider<RedPackagesPresenter> mPresenterProvider,
      Provider<RedPackageListAdapter> myRedPackageListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.myRedPackageListAdapterProvider = myRedPackageListAdapterProvider;
  }

  public static MembersInjector<RedPackageListActivity> create(
      Provider<RedPackagesPresenter> mPresenterProvider,
      Provider<RedPackageListAdapter> myRedPackageListAdapterProvider) {
    return new RedPackageListActivity_MembersInjector(mPresenterProvider, myRedPackageListAdapterProvider);
  }

  @Override
  public void injectMembers(RedPackageListActivity instance) {
    // The presenter field belongs to BaseMvpActivity, so its injector sets it rather than this
    // class.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMyRedPackageListAdapter(instance, myRedPackageListAdapterProvider.get());
  }

  /**
   * Writes the field directly, so the adapter field must stay visible from this package and must
   * not be private.
   */
  public static void injectMyRedPackageListAdapter(RedPackageListActivity instance,
      RedPackageListAdapter myRedPackageListAdapter) {
    instance.myRedPackageListAdapter = myRedPackageListAdapter;
  }
}
