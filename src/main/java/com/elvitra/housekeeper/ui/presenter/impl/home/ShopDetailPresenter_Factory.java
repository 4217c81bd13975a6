/*
 * A Dagger factory for ShopDetailPresenter: create returns the one shared INSTANCE, while get and
 * newInstance each build a new presenter through its no-argument constructor.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class ShopDetailPresenter_Factory implements Factory<ShopDetailPresenter> {
  private static final ShopDetailPresenter_Factory INSTANCE = new ShopDetailPresenter_Factory();

  @Override
  public ShopDetailPresenter get() {
    return new ShopDetailPresenter();
  }

  public static ShopDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static ShopDetailPresenter newInstance() {
    return new ShopDetailPresenter();
  }
}
