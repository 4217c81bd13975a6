/*
 * Dagger Factory for CirclePresenter. create hands out one static instance, and get or newInstance
 * returns a new presenter built by the no-argument constructor.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import dagger.internal.Factory;

public final class CirclePresenter_Factory implements Factory<CirclePresenter> {
  private static final CirclePresenter_Factory INSTANCE = new CirclePresenter_Factory();

  @Override
  public CirclePresenter get() {
    return newInstance();
  }

  public static CirclePresenter_Factory create() {
    return INSTANCE;
  }

  public static CirclePresenter newInstance() {
    return new CirclePresenter();
  }
}
