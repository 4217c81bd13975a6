/*
 * Dagger factory for InformationAdapter. It keeps one shared factory instance, but get and
 * newInstance build a new adapter on every call.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import dagger.internal.Factory;

public final class InformationAdapter_Factory implements Factory<InformationAdapter> {
  private static final InformationAdapter_Factory INSTANCE = new InformationAdapter_Factory();

  @Override
  public InformationAdapter get() {
    return new InformationAdapter();
  }

  public static InformationAdapter_Factory create() {
    return INSTANCE;
  }

  public static InformationAdapter newInstance() {
    return new InformationAdapter();
  }
}
