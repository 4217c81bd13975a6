/*
 * Supplies AccessoriesPresenter instances through Dagger's Factory interface: create returns one
 * shared stateless factory, while get and newInstance each construct a fresh presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class AccessoriesPresenter_Factory implements Factory<AccessoriesPresenter> {
  private static final AccessoriesPresenter_Factory INSTANCE = new AccessoriesPresenter_Factory();

  @Override
  public AccessoriesPresenter get() {
    return new AccessoriesPresenter();
  }

  public static AccessoriesPresenter_Factory create() {
    return INSTANCE;
  }

  public static AccessoriesPresenter newInstance() {
    return new AccessoriesPresenter();
  }
}
