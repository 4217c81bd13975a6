/*
 * Dagger factory for MyFavoritePresenter: create returns a single static factory instance, and get
 * and newInstance both call the no-argument constructor, so each call yields a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class MyFavoritePresenter_Factory implements Factory<MyFavoritePresenter> {
  private static final MyFavoritePresenter_Factory INSTANCE = new MyFavoritePresenter_Factory();

  @Override
  public MyFavoritePresenter get() {
    return new MyFavoritePresenter();
  }

  public static MyFavoritePresenter_Factory create() {
    return INSTANCE;
  }

  public static MyFavoritePresenter newInstance() {
    return new MyFavoritePresenter();
  }
}
