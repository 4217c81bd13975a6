/*
 * Supplies GoodsDetailPresenter objects to Dagger: get and newInstance each build a fresh
 * presenter, while create hands out one shared factory.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mall;

import dagger.internal.Factory;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
  @Override
  public GoodsDetailPresenter get() {
    return new GoodsDetailPresenter();
  }

  public static GoodsDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoodsDetailPresenter newInstance() {
    return new GoodsDetailPresenter();
  }

  /**
   * The holder is loaded on first use of INSTANCE, giving one lazily created factory.
   */
  private static final class InstanceHolder {
    private static final GoodsDetailPresenter_Factory INSTANCE = new GoodsDetailPresenter_Factory();
  }
}
