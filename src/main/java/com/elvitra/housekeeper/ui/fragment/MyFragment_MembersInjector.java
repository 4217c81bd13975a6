/*
 * Dagger calls injectMembers on each MyFragment it injects, filling the base class's mPresenter
 * first and then myPresenter, each from its own get() on the same provider.
 */
package com.elvitra.housekeeper.ui.fragment;

import com.elvitra.housekeeper.base.BaseMvpFragment_MembersInjector;
import com.elvitra.housekeeper.ui.presenter.impl.home.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The presenter provider fills both the base mPresenter field and myPresenter.
 */
public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> mPresenterAndMyPresenterProvider;

  public MyFragment_MembersInjector(Provider<MyPresenter> mPresenterAndMyPresenterProvider) {
    this.mPresenterAndMyPresenterProvider = mPresenterAndMyPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<MyPresenter> mPresenterAndMyPresenterProvider) {
    return new MyFragment_MembersInjector(mPresenterAndMyPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterAndMyPresenterProvider.get());
    // Because get() is called twice, whether both fields end up with one presenter depends on how
    // the provider is scoped, which this class does not decide.
    injectMyPresenter(instance, mPresenterAndMyPresenterProvider.get());
  }

  public static void injectMyPresenter(MyFragment instance, MyPresenter myPresenter) {
    instance.myPresenter = myPresenter;
  }
}
