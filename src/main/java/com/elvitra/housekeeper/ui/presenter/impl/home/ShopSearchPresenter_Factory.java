/*
 * Dagger factory for ShopSearchPresenter: create() returns one shared factory, and get() or
 * newInstance() builds a presenter with no keyword or category set.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class ShopSearchPresenter_Factory implements Factory<ShopSearchPresenter> {
  private static final ShopSearchPresenter_Factory INSTANCE = new ShopSearchPresenter_Factory();

  @Override
  public ShopSearchPresenter get() {
    return new ShopSearchPresenter();
  }

  public static ShopSearchPresenter_Factory create() {
    return INSTANCE;
  }

  public static ShopSearchPresenter newInstance() {
    return new ShopSearchPresenter();
  }
}
