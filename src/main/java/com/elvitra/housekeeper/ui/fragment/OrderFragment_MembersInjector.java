/*
 * Fills the injected fields of an OrderFragment. The presenter is set through the base class's
 * injector and the adapter is set directly. Each injectMembers call asks both providers for an
 * instance, so whether these objects are shared with other screens depends on how the providers
 * are scoped.
 */
package com.elvitra.housekeeper.ui.fragment;

import com.elvitra.housekeeper.base.BaseMvpFragment_MembersInjector;
import com.elvitra.housekeeper.ui.fragment.adapter.OrderListAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.order.OrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderListPresenter> mPresenterProvider;

  private final Provider<OrderListAdapter> orderListAdapterProvider;

  public OrderFragment_MembersInjector(Provider<OrderListPresenter> mPresenterProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderListAdapterProvider = orderListAdapterProvider;
  }

  public static MembersInjector<OrderFragment> create(
      Provider<OrderListPresenter> mPresenterProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    return new OrderFragment_MembersInjector(mPresenterProvider, orderListAdapterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    // Sets the presenter before the adapter.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectOrderListAdapter(instance, orderListAdapterProvider.get());
  }

  public static void injectOrderListAdapter(OrderFragment instance,
      OrderListAdapter orderListAdapter) {
    // Writes the field directly, so orderListAdapter in OrderFragment must stay non-private and in
    // this package.
    instance.orderListAdapter = orderListAdapter;
  }
}
