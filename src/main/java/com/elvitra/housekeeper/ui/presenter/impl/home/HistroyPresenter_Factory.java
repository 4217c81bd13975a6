/*
 * Supplies HistroyPresenter instances through Dagger's Factory interface: create returns one
 * shared stateless factory, while get and newInstance each build a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class HistroyPresenter_Factory implements Factory<HistroyPresenter> {
  private static final HistroyPresenter_Factory INSTANCE = new HistroyPresenter_Factory();

  @Override
  public HistroyPresenter get() {
    return new HistroyPresenter();
  }

  public static HistroyPresenter_Factory create() {
    return INSTANCE;
  }

  public static HistroyPresenter newInstance() {
    return new HistroyPresenter();
  }
}
