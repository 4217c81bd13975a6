/*
 * Dagger factory for VinPresenter: create() returns one shared factory, and get() and
 * newInstance() each return a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class VinPresenter_Factory implements Factory<VinPresenter> {
  private static final VinPresenter_Factory INSTANCE = new VinPresenter_Factory();

  @Override
  public VinPresenter get() {
    return new VinPresenter();
  }

  public static VinPresenter_Factory create() {
    return INSTANCE;
  }

  public static VinPresenter newInstance() {
    return new VinPresenter();
  }
}
