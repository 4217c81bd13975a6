/*
 * Dagger Factory for CircleDetailPresenter. A single static instance is returned by create, and
 * each get or newInstance call constructs a new presenter with no injected arguments.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import dagger.internal.Factory;

public final class CircleDetailPresenter_Factory implements Factory<CircleDetailPresenter> {
  private static final CircleDetailPresenter_Factory INSTANCE = new CircleDetailPresenter_Factory();

  @Override
  public CircleDetailPresenter get() {
    return newInstance();
  }

  public static CircleDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static CircleDetailPresenter newInstance() {
    return new CircleDetailPresenter();
  }
}
