/*
 * Dagger factory for CircleAdapter. It keeps one shared factory instance, while get and
 * newInstance each create a separate adapter.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import dagger.internal.Factory;

public final class CircleAdapter_Factory implements Factory<CircleAdapter> {
  private static final CircleAdapter_Factory INSTANCE = new CircleAdapter_Factory();

  @Override
  public CircleAdapter get() {
    return new CircleAdapter();
  }

  public static CircleAdapter_Factory create() {
    return INSTANCE;
  }

  public static CircleAdapter newInstance() {
    return new CircleAdapter();
  }
}
