/*
 * Dagger Factory for InformationPresenter. It keeps one shared instance returned by create, and
 * every get or newInstance call builds a new presenter without any injected dependencies.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import dagger.internal.Factory;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private static final InformationPresenter_Factory INSTANCE = new InformationPresenter_Factory();

  @Override
  public InformationPresenter get() {
    return newInstance();
  }

  public static InformationPresenter_Factory create() {
    return INSTANCE;
  }

  public static InformationPresenter newInstance() {
    return new InformationPresenter();
  }
}
