/*
 * Dagger factory for HomePresenter: create returns one static factory, while get and newInstance
 * each build a new presenter with the no-argument constructor.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private static final HomePresenter_Factory INSTANCE = new HomePresenter_Factory();

  @Override
  public HomePresenter get() {
    return new HomePresenter();
  }

  public static HomePresenter_Factory create() {
    return INSTANCE;
  }

  public static HomePresenter newInstance() {
    return new HomePresenter();
  }
}
