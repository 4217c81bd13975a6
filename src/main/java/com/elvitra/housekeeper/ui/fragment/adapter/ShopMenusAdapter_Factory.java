/*
 * Supplies ShopMenusAdapter instances to Dagger. create returns one shared factory object, while
 * get and newInstance each build a new adapter, which needs no constructor arguments.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import dagger.internal.Factory;

public final class ShopMenusAdapter_Factory implements Factory<ShopMenusAdapter> {
  private static final ShopMenusAdapter_Factory INSTANCE = new ShopMenusAdapter_Factory();

  @Override
  public ShopMenusAdapter get() {
    return new ShopMenusAdapter();
  }

  public static ShopMenusAdapter_Factory create() {
    return INSTANCE;
  }

  public static ShopMenusAdapter newInstance() {
    return new ShopMenusAdapter();
  }
}
