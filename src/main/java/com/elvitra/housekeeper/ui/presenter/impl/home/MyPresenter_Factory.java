/*
 * Dagger factory for MyPresenter: create hands out one static instance, and get and newInstance
 * each construct a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private static final MyPresenter_Factory INSTANCE = new MyPresenter_Factory();

  @Override
  public MyPresenter get() {
    return new MyPresenter();
  }

  public static MyPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyPresenter newInstance() {
    return new MyPresenter();
  }
}
