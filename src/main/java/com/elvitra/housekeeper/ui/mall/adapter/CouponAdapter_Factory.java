/*
 * Supplies CouponAdapter instances for dependency injection: create returns one shared stateless
 * factory, while get and newInstance each build a new adapter.
 */
package com.elvitra.housekeeper.ui.mall.adapter;

import dagger.internal.Factory;

public final class CouponAdapter_Factory implements Factory<CouponAdapter> {
  private static final CouponAdapter_Factory INSTANCE = new CouponAdapter_Factory();

  @Override
  public CouponAdapter get() {
    return new CouponAdapter();
  }

  public static CouponAdapter_Factory create() {
    return INSTANCE;
  }

  public static CouponAdapter newInstance() {
    return new CouponAdapter();
  }
}
