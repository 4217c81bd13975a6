/*
 * Supplies WithdrawPresenter instances to Dagger; create returns the shared static factory, while
 * get and newInstance each build a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import dagger.internal.Factory;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private static final WithdrawPresenter_Factory INSTANCE = new WithdrawPresenter_Factory();

  @Override
  public WithdrawPresenter get() {
    return new WithdrawPresenter();
  }

  public static WithdrawPresenter_Factory create() {
    return INSTANCE;
  }

  public static WithdrawPresenter newInstance() {
    return new WithdrawPresenter();
  }
}
