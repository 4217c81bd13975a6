/*
 * Puts a presenter from its provider into BaseMvpFragment's mPresenter field. Subclass injectors
 * can call the static injectMPresenter without needing an instance.
 */
package com.elvitra.housekeeper.base;

import com.elvitra.housekeeper.ui.presenter.RxPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the mPresenter field declared in BaseMvpFragment; every fragment injector goes through
 * injectMPresenter.
 */
public final class BaseMvpFragment_MembersInjector<T extends RxPresenter>
    implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends RxPresenter> MembersInjector<BaseMvpFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    // Takes a value from the provider on every injection; BaseMvpFragment calls this once per
    // fragment, in onCreate.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends RxPresenter> void injectMPresenter(BaseMvpFragment<T> instance,
      T mPresenter) {
    // Direct field write; this works because the injector shares the field's package.
    instance.mPresenter = mPresenter;
  }
}
