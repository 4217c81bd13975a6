/*
 * Dagger Factory for LoginPresenter, with one shared factory returned by create; get and
 * newInstance each produce a new presenter through the no-argument constructor.
 */
package com.elvitra.housekeeper.ui.presenter.impl.user;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();

  @Override
  public LoginPresenter get() {
    return new LoginPresenter();
  }

  public static LoginPresenter_Factory create() {
    return INSTANCE;
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
