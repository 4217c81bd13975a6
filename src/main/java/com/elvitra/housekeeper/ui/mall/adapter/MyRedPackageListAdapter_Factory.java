/*
 * Provides MyRedPackageListAdapter for dependency injection through one shared, stateless factory;
 * get and newInstance both return a newly constructed adapter on every call.
 */
package com.elvitra.housekeeper.ui.mall.adapter;

import dagger.internal.Factory;

public final class MyRedPackageListAdapter_Factory implements Factory<MyRedPackageListAdapter> {
  private static final MyRedPackageListAdapter_Factory INSTANCE = new MyRedPackageListAdapter_Factory();

  @Override
  public MyRedPackageListAdapter get() {
    return new MyRedPackageListAdapter();
  }

  public static MyRedPackageListAdapter_Factory create() {
    return INSTANCE;
  }

  public static MyRedPackageListAdapter newInstance() {
    return new MyRedPackageListAdapter();
  }
}
