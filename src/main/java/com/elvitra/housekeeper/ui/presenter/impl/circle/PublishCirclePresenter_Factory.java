/*
 * Dagger Factory for PublishCirclePresenter. create always returns the same static instance, while
 * get and newInstance each build a fresh presenter through its no-argument constructor.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import dagger.internal.Factory;

public final class PublishCirclePresenter_Factory implements Factory<PublishCirclePresenter> {
  private static final PublishCirclePresenter_Factory INSTANCE = new PublishCirclePresenter_Factory();

  @Override
  public PublishCirclePresenter get() {
    return newInstance();
  }

  public static PublishCirclePresenter_Factory create() {
    return INSTANCE;
  }

  public static PublishCirclePresenter newInstance() {
    return new PublishCirclePresenter();
  }
}
