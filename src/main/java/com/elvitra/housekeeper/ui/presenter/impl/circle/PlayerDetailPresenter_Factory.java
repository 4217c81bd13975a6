/*
 * Dagger Factory for PlayerDetailPresenter. A single static instance is returned by create, and
 * each get or newInstance call constructs a new presenter with no injected arguments.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import dagger.internal.Factory;

public final class PlayerDetailPresenter_Factory implements Factory<PlayerDetailPresenter> {
  private static final PlayerDetailPresenter_Factory INSTANCE = new PlayerDetailPresenter_Factory();

  @Override
  public PlayerDetailPresenter get() {
    return newInstance();
  }

  public static PlayerDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static PlayerDetailPresenter newInstance() {
    return new PlayerDetailPresenter();
  }
}
