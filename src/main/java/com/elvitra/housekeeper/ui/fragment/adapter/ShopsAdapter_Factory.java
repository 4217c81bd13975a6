/*
 * Hands Dagger ShopsAdapter instances. create returns one shared factory object, and both get and
 * newInstance construct a new adapter on each call.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import dagger.internal.Factory;

public final class ShopsAdapter_Factory implements Factory<ShopsAdapter> {
  private static final ShopsAdapter_Factory INSTANCE = new ShopsAdapter_Factory();

  @Override
  public ShopsAdapter get() {
    return new ShopsAdapter();
  }

  public static ShopsAdapter_Factory create() {
    return INSTANCE;
  }

  public static ShopsAdapter newInstance() {
    return new ShopsAdapter();
  }
}
