/*
 * Dagger Factory for CopyPresenter that keeps one shared, stateless factory instance, while each
 * get or newInstance call builds a fresh presenter with no dependencies.
 */
package com.elvitra.housekeeper.ui.presenter.impl;

import dagger.internal.Factory;

public final class CopyPresenter_Factory implements Factory<CopyPresenter> {
  private static final CopyPresenter_Factory INSTANCE = new CopyPresenter_Factory();

  @Override
  public CopyPresenter get() {
    return newInstance();
  }

  public static CopyPresenter_Factory create() {
    return INSTANCE;
  }

  public static CopyPresenter newInstance() {
    return new CopyPresenter();
  }
}
