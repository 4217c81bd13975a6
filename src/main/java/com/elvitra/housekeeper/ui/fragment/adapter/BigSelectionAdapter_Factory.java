/*
 * Dagger factory for BigSelectionAdapter. It keeps one shared factory instance, but get and
 * newInstance both build a new adapter on every call, so no two injection sites share an adapter.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import dagger.internal.Factory;

public final class BigSelectionAdapter_Factory implements Factory<BigSelectionAdapter> {
  private static final BigSelectionAdapter_Factory INSTANCE = new BigSelectionAdapter_Factory();

  @Override
  public BigSelectionAdapter get() {
    return new BigSelectionAdapter();
  }

  public static BigSelectionAdapter_Factory create() {
    return INSTANCE;
  }

  public static BigSelectionAdapter newInstance() {
    return new BigSelectionAdapter();
  }
}
