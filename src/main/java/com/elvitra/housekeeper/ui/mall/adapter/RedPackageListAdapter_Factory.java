/*
 * Builds RedPackageListAdapter objects for dependency injection: a single shared factory from
 * create, and a new adapter from each get or newInstance call.
 */
package com.elvitra.housekeeper.ui.mall.adapter;

import dagger.internal.Factory;

public final class RedPackageListAdapter_Factory implements Factory<RedPackageListAdapter> {
  private static final RedPackageListAdapter_Factory INSTANCE = new RedPackageListAdapter_Factory();

  @Override
  public RedPackageListAdapter get() {
    return new RedPackageListAdapter();
  }

  public static RedPackageListAdapter_Factory create() {
    return INSTANCE;
  }

  public static RedPackageListAdapter newInstance() {
    return new RedPackageListAdapter();
  }
}
