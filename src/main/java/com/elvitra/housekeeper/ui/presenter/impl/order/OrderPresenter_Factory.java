/*
 * Dagger Factory for OrderPresenter: create hands out one shared instance of this factory, and get
 * or newInstance each construct a new presenter with no arguments.
 */
package com.elvitra.housekeeper.ui.presenter.impl.order;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private static final OrderPresenter_Factory INSTANCE = new OrderPresenter_Factory();

  @Override
  public OrderPresenter get() {
    return new OrderPresenter();
  }

  public static OrderPresenter_Factory create() {
    return INSTANCE;
  }

  public static OrderPresenter newInstance() {
    return new OrderPresenter();
  }
}
