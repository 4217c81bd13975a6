/*
 * Dagger factory for ShopPresenter: create() returns one shared factory, while get() and
 * newInstance() each build a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  private static final ShopPresenter_Factory INSTANCE = new ShopPresenter_Factory();

  @Override
  public ShopPresenter get() {
    return new ShopPresenter();
  }

  public static ShopPresenter_Factory create() {
    return INSTANCE;
  }

  public static ShopPresenter newInstance() {
    return new ShopPresenter();
  }
}
