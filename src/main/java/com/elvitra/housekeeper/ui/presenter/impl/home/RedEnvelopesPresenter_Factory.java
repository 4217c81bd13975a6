/*
 * A Dagger factory for RedEnvelopesPresenter: create returns the one shared INSTANCE, while get
 * and newInstance each build a new presenter through its no-argument constructor.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class RedEnvelopesPresenter_Factory implements Factory<RedEnvelopesPresenter> {
  private static final RedEnvelopesPresenter_Factory INSTANCE = new RedEnvelopesPresenter_Factory();

  @Override
  public RedEnvelopesPresenter get() {
    return new RedEnvelopesPresenter();
  }

  public static RedEnvelopesPresenter_Factory create() {
    return INSTANCE;
  }

  public static RedEnvelopesPresenter newInstance() {
    return new RedEnvelopesPresenter();
  }
}
