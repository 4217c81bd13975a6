/*
 * Supplies TransfersPresenter instances to Dagger; create returns the shared static factory, while
 * get and newInstance each create a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import dagger.internal.Factory;

public final class TransfersPresenter_Factory implements Factory<TransfersPresenter> {
  private static final TransfersPresenter_Factory INSTANCE = new TransfersPresenter_Factory();

  @Override
  public TransfersPresenter get() {
    return new TransfersPresenter();
  }

  public static TransfersPresenter_Factory create() {
    return INSTANCE;
  }

  public static TransfersPresenter newInstance() {
    return new TransfersPresenter();
  }
}
