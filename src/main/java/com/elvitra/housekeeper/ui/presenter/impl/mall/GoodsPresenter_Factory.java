/*
 * Supplies GoodsPresenter objects to Dagger: get and newInstance each build a new presenter, and
 * create returns one shared factory held by a nested holder class.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mall;

import dagger.internal.Factory;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  @Override
  public GoodsPresenter get() {
    return new GoodsPresenter();
  }

  public static GoodsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoodsPresenter newInstance() {
    return new GoodsPresenter();
  }

  private static final class InstanceHolder {
    private static final GoodsPresenter_Factory INSTANCE = new GoodsPresenter_Factory();
  }
}
