/*
 * Implements Dagger's Factory for AddressPresenter; the static create returns a single shared
 * factory, and get and newInstance both return a newly constructed presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.user;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private static final AddressPresenter_Factory INSTANCE = new AddressPresenter_Factory();

  @Override
  public AddressPresenter get() {
    return new AddressPresenter();
  }

  public static AddressPresenter_Factory create() {
    return INSTANCE;
  }

  public static AddressPresenter newInstance() {
    return new AddressPresenter();
  }
}
