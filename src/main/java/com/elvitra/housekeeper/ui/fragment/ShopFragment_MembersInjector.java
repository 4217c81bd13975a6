/*
 * Sets every injected field of a ShopFragment from five providers, one for each injected type. The
 * ShopPresenter provider fills both the base class's mPresenter and the fragment's own
 * shopPresenter field. It is asked once for each field, so the two hold the same object only if
 * that provider returns the same instance every time. The constructor and create only store the
 * providers; the fields are written when injectMembers runs.
 */
package com.elvitra.housekeeper.ui.fragment;

import com.elvitra.housekeeper.base.BaseMvpFragment_MembersInjector;
import com.elvitra.housekeeper.ui.fragment.adapter.BigSelectionAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.ShopMenusAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.ShopsAdapter;
import com.elvitra.housekeeper.ui.fragment.adapter.ToDayDealAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.home.ShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  /**
   * Named for its two uses: mPresenter and shopPresenter.
   */
  private final Provider<ShopPresenter> mPresenterAndShopPresenterProvider;

  private final Provider<ShopMenusAdapter> mShopMenusAdapterProvider;

  private final Provider<ShopsAdapter> mShopsAdapterProvider;

  private final Provider<ToDayDealAdapter> toDayDealAdapterProvider;

  private final Provider<BigSelectionAdapter> bigSelectionAdapterProvider;

  public ShopFragment_MembersInjector(
      Provider<ShopPresenter> mPresenterAndShopPresenterProvider,
      Provider<ShopMenusAdapter> mShopMenusAdapterProvider,
      Provider<ShopsAdapter> mShopsAdapterProvider,
      Provider<ToDayDealAdapter> toDayDealAdapterProvider,
      Provider<BigSelectionAdapter> bigSelectionAdapterProvider) {
    this.mPresenterAndShopPresenterProvider = mPresenterAndShopPresenterProvider;
    this.mShopMenusAdapterProvider = mShopMenusAdapterProvider;
    this.mShopsAdapterProvider = mShopsAdapterProvider;
    this.toDayDealAdapterProvider = toDayDealAdapterProvider;
    this.bigSelectionAdapterProvider = bigSelectionAdapterProvider;
  }

  public static MembersInjector<ShopFragment> create(
      Provider<ShopPresenter> mPresenterAndShopPresenterProvider,
      Provider<ShopMenusAdapter> mShopMenusAdapterProvider,
      Provider<ShopsAdapter> mShopsAdapterProvider,
      Provider<ToDayDealAdapter> toDayDealAdapterProvider,
      Provider<BigSelectionAdapter> bigSelectionAdapterProvider) {
    return new ShopFragment_MembersInjector(mPresenterAndShopPresenterProvider, mShopMenusAdapterProvider, mShopsAdapterProvider, toDayDealAdapterProvider, bigSelectionAdapterProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // This get() and the one on the next line are two separate calls, so a provider that is not
    // scoped gives two different presenters.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterAndShopPresenterProvider.get());
    injectShopPresenter(instance, mPresenterAndShopPresenterProvider.get());
    injectMShopMenusAdapter(instance, mShopMenusAdapterProvider.get());
    injectMShopsAdapter(instance, mShopsAdapterProvider.get());
    injectToDayDealAdapter(instance, toDayDealAdapterProvider.get());
    injectBigSelectionAdapter(instance, bigSelectionAdapterProvider.get());
  }

  /**
   * Each static setter writes one package-private field directly. This requires those fields in
   * ShopFragment to stay non-private and this class to stay in the same package.
   */
  public static void injectShopPresenter(ShopFragment instance, ShopPresenter shopPresenter) {
    instance.shopPresenter = shopPresenter;
  }

  public static void injectMShopMenusAdapter(ShopFragment instance,
      ShopMenusAdapter mShopMenusAdapter) {
    instance.mShopMenusAdapter = mShopMenusAdapter;
  }

  public static void injectMShopsAdapter(ShopFragment instance, ShopsAdapter mShopsAdapter) {
    instance.mShopsAdapter = mShopsAdapter;
  }

  public static void injectToDayDealAdapter(ShopFragment instance,
      ToDayDealAdapter toDayDealAdapter) {
    instance.toDayDealAdapter = toDayDealAdapter;
  }

  public static void injectBigSelectionAdapter(ShopFragment instance,
      BigSelectionAdapter bigSelectionAdapter) {
    instance.bigSelectionAdapter = bigSelectionAdapter;
  }
}
