/*
 * Dagger members injector for TransactionActivity. injectMembers takes one instance from each
 * provider and writes it into the activity, the presenter first and then the adapter. The
 * presenter goes into the base class field through BaseMvpActivity_MembersInjector, and the
 * adapter goes straight into the activity's own field. Whether get() returns a fresh or a shared
 * instance depends on each provider's scope.
 */
package com.elvitra.housekeeper.ui.mine;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.mine.adapter.TransfersAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.TransfersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionActivity_MembersInjector
    implements MembersInjector<TransactionActivity> {
  private final Provider<TransfersPresenter> mPresenterProvider;

  private final Provider<TransfersAdapter> transfersAdapterProvider;

  public TransactionActivity_MembersInjector(
      Provider<TransfersPresenter> mPresenterProvider,
      Provider<TransfersAdapter> transfersAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.transfersAdapterProvider = transfersAdapterProvider;
  }

  public static MembersInjector<TransactionActivity> create(
      Provider<TransfersPresenter> mPresenterProvider,
      Provider<TransfersAdapter> transfersAdapterProvider) {
    // Static factory with the same effect as calling the constructor with these providers.
    return new TransactionActivity_MembersInjector(mPresenterProvider, transfersAdapterProvider);
  }

  @Override
  public void injectMembers(TransactionActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Runs after the presenter is set, so both fields are filled by the time injectMembers
    // returns.
    injectTransfersAdapter(instance, transfersAdapterProvider.get());
  }

  public static void injectTransfersAdapter(
      TransactionActivity instance, TransfersAdapter transfersAdapter) {
    // Direct assignment needs the field to be non-private and in this package, which matches the
    // modifier-less declaration in TransactionActivity.
    instance.transfersAdapter = transfersAdapter;
  }
}
