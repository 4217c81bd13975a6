/*
 * Puts a presenter from its provider into BaseMvpActivity's mPresenter field. Subclass injectors
 * can call the static injectMPresenter directly, since it needs no injector instance.
 */
package com.elvitra.housekeeper.base;

import com.elvitra.housekeeper.ui.presenter.RxPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the mPresenter field declared in BaseMvpActivity; every activity injector goes through
 * injectMPresenter.
 */
public final class BaseMvpActivity_MembersInjector<T extends RxPresenter>
    implements MembersInjector<BaseMvpActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends RxPresenter> MembersInjector<BaseMvpActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    // Asks the provider on every injection, so the provider's own binding decides whether screens
    // share one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends RxPresenter> void injectMPresenter(BaseMvpActivity<T> instance,
      T mPresenter) {
    // Writes the protected field directly, which works because this class is in the same package.
    instance.mPresenter = mPresenter;
  }
}
