/*
 * Dagger injector that sets the activity's presenter field from its provider. It goes through the
 * base class's injector because that field belongs to BaseMvpActivity.
 */
package com.elvitra.housekeeper.ui.circle;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.circle.PublishCirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishCircleActivity_MembersInjector implements MembersInjector<PublishCircleActivity> {
  private final Provider<PublishCirclePresenter> mPresenterProvider;

  public PublishCircleActivity_MembersInjector(Provider<PublishCirclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishCircleActivity> create(
      Provider<PublishCirclePresenter> mPresenterProvider) {
    return new PublishCircleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishCircleActivity instance) {
    // get() is called on every injection, so whether presenters are shared depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
