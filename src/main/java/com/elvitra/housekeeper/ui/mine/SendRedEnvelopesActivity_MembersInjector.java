/*
 * Supplies SendRedEnvelopesActivity with its presenter, its only injected member. It takes one
 * value from the provider and passes it to the BaseMvpActivity_MembersInjector helper. The
 * constructor and create build the same injector.
 */
package com.elvitra.housekeeper.ui.mine;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.mine.SendRedPackagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendRedEnvelopesActivity_MembersInjector implements MembersInjector<SendRedEnvelopesActivity> {
  private final Provider<SendRedPackagesPresenter> mPresenterProvider;

  public SendRedEnvelopesActivity_MembersInjector(
      Provider<SendRedPackagesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendRedEnvelopesActivity> create(
      Provider<SendRedPackagesPresenter> mPresenterProvider) {
    return new SendRedEnvelopesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SendRedEnvelopesActivity instance) {
    // Only the presenter is set, because the activity declares no @Inject fields of its own.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
