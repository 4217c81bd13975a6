/*
 * Supplies a RedEnvelopesActivity with its presenter by fetching one from a Provider and passing
 * it to the base activity's injector.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.RedEnvelopesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedEnvelopesActivity_MembersInjector
    implements MembersInjector<RedEnvelopesActivity> {
  private final Provider<RedEnvelopesPresenter> mPresenterProvider;

  public RedEnvelopesActivity_MembersInjector(
      Provider<RedEnvelopesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory used in place of the constructor; both only store the provider.
   */
  public static MembersInjector<RedEnvelopesActivity> create(
      Provider<RedEnvelopesPresenter> mPresenterProvider) {
    return new RedEnvelopesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RedEnvelopesActivity instance) {
    // A presenter is requested from the provider on each injectMembers call and set as mPresenter
    // through BaseMvpActivity's injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
