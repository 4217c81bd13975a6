/*
 * Injects InformationFragment's two dependencies from their Providers: the presenter goes into the
 * base fragment's field, then the adapter into the fragment's own field. create and the
 * constructor only store the two providers. Each injectMembers call draws one value from each
 * provider.
 */
package com.elvitra.housekeeper.ui.fragment;

import com.elvitra.housekeeper.base.BaseMvpFragment_MembersInjector;
import com.elvitra.housekeeper.ui.fragment.adapter.InformationAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.InformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  private final Provider<InformationPresenter> mPresenterProvider;

  private final Provider<InformationAdapter> informationAdapterProvider;

  public InformationFragment_MembersInjector(
      Provider<InformationPresenter> mPresenterProvider,
      Provider<InformationAdapter> informationAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.informationAdapterProvider = informationAdapterProvider;
  }

  public static MembersInjector<InformationFragment> create(
      Provider<InformationPresenter> mPresenterProvider,
      Provider<InformationAdapter> informationAdapterProvider) {
    return new InformationFragment_MembersInjector(mPresenterProvider, informationAdapterProvider);
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    // The presenter goes in before the adapter, each taken from a get call on its own provider.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectInformationAdapter(instance, informationAdapterProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It writes the package-private field
   * directly, which works because this class is in the fragment's package.
   */
  public static void injectInformationAdapter(
      InformationFragment instance, InformationAdapter informationAdapter) {
    instance.informationAdapter = informationAdapter;
  }
}
