/*
 * Dagger factory for TransfersAdapter. It shares one stateless INSTANCE, and get and newInstance
 * each construct a new adapter.
 */
package com.elvitra.housekeeper.ui.mine.adapter;

import dagger.internal.Factory;

public final class TransfersAdapter_Factory implements Factory<TransfersAdapter> {
  private static final TransfersAdapter_Factory INSTANCE = new TransfersAdapter_Factory();

  @Override
  public TransfersAdapter get() {
    return new TransfersAdapter();
  }

  public static TransfersAdapter_Factory create() {
    return INSTANCE;
  }

  public static TransfersAdapter newInstance() {
    return new TransfersAdapter();
  }
}
