/*
 * Supplies PhonePresenter instances to Dagger; create returns the shared static factory, while get
 * and newInstance each build a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import dagger.internal.Factory;

public final class PhonePresenter_Factory implements Factory<PhonePresenter> {
  private static final PhonePresenter_Factory INSTANCE = new PhonePresenter_Factory();

  @Override
  public PhonePresenter get() {
    return new PhonePresenter();
  }

  public static PhonePresenter_Factory create() {
    return INSTANCE;
  }

  public static PhonePresenter newInstance() {
    return new PhonePresenter();
  }
}
