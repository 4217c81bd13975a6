/*
 * A Dagger factory for RedPackagesPresenter: create returns the one shared INSTANCE, while get and
 * newInstance each build a new presenter through its no-argument constructor.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class RedPackagesPresenter_Factory implements Factory<RedPackagesPresenter> {
  private static final RedPackagesPresenter_Factory INSTANCE = new RedPackagesPresenter_Factory();

  @Override
  public RedPackagesPresenter get() {
    return new RedPackagesPresenter();
  }

  public static RedPackagesPresenter_Factory create() {
    return INSTANCE;
  }

  public static RedPackagesPresenter newInstance() {
    return new RedPackagesPresenter();
  }
}
