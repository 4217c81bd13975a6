/*
 * Supplies AccountBindPresenter instances to Dagger: get and newInstance each build a fresh
 * presenter, and create returns one shared factory that holds no state.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import dagger.internal.Factory;

public final class AccountBindPresenter_Factory implements Factory<AccountBindPresenter> {
  private static final AccountBindPresenter_Factory INSTANCE = new AccountBindPresenter_Factory();

  @Override
  public AccountBindPresenter get() {
    return new AccountBindPresenter();
  }

  public static AccountBindPresenter_Factory create() {
    return INSTANCE;
  }

  public static AccountBindPresenter newInstance() {
    return new AccountBindPresenter();
  }
}
