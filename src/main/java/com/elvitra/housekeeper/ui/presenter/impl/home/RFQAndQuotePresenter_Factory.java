/*
 * Dagger factory for RFQAndQuotePresenter: create returns the static INSTANCE, while get and
 * newInstance each build a new presenter, so isRFQ and offerStatus start at their defaults each
 * time.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class RFQAndQuotePresenter_Factory implements Factory<RFQAndQuotePresenter> {
  private static final RFQAndQuotePresenter_Factory INSTANCE = new RFQAndQuotePresenter_Factory();

  @Override
  public RFQAndQuotePresenter get() {
    return new RFQAndQuotePresenter();
  }

  public static RFQAndQuotePresenter_Factory create() {
    return INSTANCE;
  }

  public static RFQAndQuotePresenter newInstance() {
    return new RFQAndQuotePresenter();
  }
}
