/*
 * Dagger Factory for AddVideoPresenter. create always returns the single static instance, and get
 * and newInstance each build a new presenter through the no-argument constructor.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import dagger.internal.Factory;

public final class AddVideoPresenter_Factory implements Factory<AddVideoPresenter> {
  private static final AddVideoPresenter_Factory INSTANCE = new AddVideoPresenter_Factory();

  @Override
  public AddVideoPresenter get() {
    return newInstance();
  }

  public static AddVideoPresenter_Factory create() {
    return INSTANCE;
  }

  public static AddVideoPresenter newInstance() {
    return new AddVideoPresenter();
  }
}
