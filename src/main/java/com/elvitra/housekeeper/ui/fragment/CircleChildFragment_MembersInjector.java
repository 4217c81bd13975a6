/*
 * Dagger injector for CircleChildFragment that fills two fields, calling both providers on every
 * injectMembers. The presenter is set through the base fragment's injector, since that field is
 * declared in BaseMvpFragment. The adapter is assigned directly.
 */
package com.elvitra.housekeeper.ui.fragment;

import com.elvitra.housekeeper.base.BaseMvpFragment_MembersInjector;
import com.elvitra.housekeeper.ui.fragment.adapter.CircleAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.CirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleChildFragment_MembersInjector implements MembersInjector<CircleChildFragment> {
  private final Provider<CirclePresenter> mPresenterProvider;

  private final Provider<CircleAdapter> circleAdapterProvider;

  public CircleChildFragment_MembersInjector(Provider<CirclePresenter> mPresenterProvider,
      Provider<CircleAdapter> circleAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.circleAdapterProvider = circleAdapterProvider;
  }

  public static MembersInjector<CircleChildFragment> create(
      Provider<CirclePresenter> mPresenterProvider, Provider<CircleAdapter> circleAdapterProvider) {
    return new CircleChildFragment_MembersInjector(mPresenterProvider, circleAdapterProvider);
  }

  @Override
  public void injectMembers(CircleChildFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCircleAdapter(instance, circleAdapterProvider.get());
  }

  /**
   * Assigns the field directly, which requires circleAdapter in the fragment to stay non-private.
   */
  public static void injectCircleAdapter(CircleChildFragment instance,
      CircleAdapter circleAdapter) {
    instance.circleAdapter = circleAdapter;
  }
}
