/*
 * Supplies a PlayerDetailActivity with its presenter. injectMembers takes a PlayerDetailPresenter
 * from the provider and hands it to the base activity's injector, which sets mPresenter. create
 * and the constructor only keep the provider, so nothing is fetched until injection runs.
 */
package com.elvitra.housekeeper.ui.circle;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.circle.PlayerDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerDetailActivity_MembersInjector implements MembersInjector<PlayerDetailActivity> {
  private final Provider<PlayerDetailPresenter> mPresenterProvider;

  public PlayerDetailActivity_MembersInjector(Provider<PlayerDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayerDetailActivity> create(
      Provider<PlayerDetailPresenter> mPresenterProvider) {
    return new PlayerDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayerDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
