/*
 * Supplies OrderListPresenter through Dagger's Factory interface: create returns one shared
 * factory, while get and newInstance each build a fresh presenter with the no-argument
 * constructor.
 */
package com.elvitra.housekeeper.ui.presenter.impl.order;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private static final OrderListPresenter_Factory INSTANCE = new OrderListPresenter_Factory();

  @Override
  public OrderListPresenter get() {
    return new OrderListPresenter();
  }

  public static OrderListPresenter_Factory create() {
    return INSTANCE;
  }

  public static OrderListPresenter newInstance() {
    return new OrderListPresenter();
  }
}
