/*
 * Supplies CouponPresenter instances to Dagger; create returns the single static factory, while
 * get and newInstance each build a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import dagger.internal.Factory;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private static final CouponPresenter_Factory INSTANCE = new CouponPresenter_Factory();

  @Override
  public CouponPresenter get() {
    return new CouponPresenter();
  }

  public static CouponPresenter_Factory create() {
    return INSTANCE;
  }

  public static CouponPresenter newInstance() {
    return new CouponPresenter();
  }
}
