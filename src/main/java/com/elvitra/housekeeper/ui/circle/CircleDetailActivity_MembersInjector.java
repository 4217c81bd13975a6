/*
 * Supplies a CircleDetailActivity with its presenter. Each injectMembers call takes a
 * CircleDetailPresenter from the provider and stores it through the base activity's injector,
 * which sets mPresenter. create and the constructor only keep the provider; nothing is fetched
 * until injection runs.
 */
package com.elvitra.housekeeper.ui.circle;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.circle.CircleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleDetailActivity_MembersInjector implements MembersInjector<CircleDetailActivity> {
  private final Provider<CircleDetailPresenter> mPresenterProvider;

  public CircleDetailActivity_MembersInjector(Provider<CircleDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CircleDetailActivity> create(
      Provider<CircleDetailPresenter> mPresenterProvider) {
    return new CircleDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CircleDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
