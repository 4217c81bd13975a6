/*
 * Supplies ChoseAddressPresenter instances through Dagger's Factory interface: create returns one
 * shared stateless factory, while get and newInstance each construct a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class ChoseAddressPresenter_Factory implements Factory<ChoseAddressPresenter> {
  private static final ChoseAddressPresenter_Factory INSTANCE = new ChoseAddressPresenter_Factory();

  @Override
  public ChoseAddressPresenter get() {
    return new ChoseAddressPresenter();
  }

  public static ChoseAddressPresenter_Factory create() {
    return INSTANCE;
  }

  public static ChoseAddressPresenter newInstance() {
    return new ChoseAddressPresenter();
  }
}
