/*
 * Supplies UsersPresenter instances to Dagger; create returns the shared static factory, while get
 * and newInstance each build a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import dagger.internal.Factory;

public final class UsersPresenter_Factory implements Factory<UsersPresenter> {
  private static final UsersPresenter_Factory INSTANCE = new UsersPresenter_Factory();

  @Override
  public UsersPresenter get() {
    return new UsersPresenter();
  }

  public static UsersPresenter_Factory create() {
    return INSTANCE;
  }

  public static UsersPresenter newInstance() {
    return new UsersPresenter();
  }
}
