/*
 * Dagger Factory for RegisterPresenter. The presenter takes no constructor arguments, so one
 * shared factory instance suffices, while get and newInstance each build a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.user;

import dagger.internal.Factory;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private static final RegisterPresenter_Factory INSTANCE = new RegisterPresenter_Factory();

  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter();
  }

  public static RegisterPresenter_Factory create() {
    return INSTANCE;
  }

  public static RegisterPresenter newInstance() {
    return new RegisterPresenter();
  }
}
