/*
 * Supplies SendRedPackagesPresenter instances to Dagger; create hands back the one static factory,
 * and get and newInstance each build a separate presenter with no arguments.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import dagger.internal.Factory;

public final class SendRedPackagesPresenter_Factory
    implements Factory<SendRedPackagesPresenter> {
  private static final SendRedPackagesPresenter_Factory INSTANCE = new SendRedPackagesPresenter_Factory();

  @Override
  public SendRedPackagesPresenter get() {
    return new SendRedPackagesPresenter();
  }

  public static SendRedPackagesPresenter_Factory create() {
    return INSTANCE;
  }

  public static SendRedPackagesPresenter newInstance() {
    return new SendRedPackagesPresenter();
  }
}
