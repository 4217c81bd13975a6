/*
 * Sets PhoneRecordActivity's injected members from two providers. The presenter is set through
 * BaseMvpActivity_MembersInjector, and the record adapter is assigned directly to its field. The
 * constructor and create build the same injector, and injectMembers draws one value from each
 * provider on every call.
 */
package com.elvitra.housekeeper.ui.mine;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.mine.adapter.PhoneRecordAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.PhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneRecordActivity_MembersInjector implements MembersInjector<PhoneRecordActivity> {
  private final Provider<PhonePresenter> mPresenterProvider;

  private final Provider<PhoneRecordAdapter> phoneRecordAdapterProvider;

  public PhoneRecordActivity_MembersInjector(Provider<PhonePresenter> mPresenterProvider,
      Provider<PhoneRecordAdapter> phoneRecordAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.phoneRecordAdapterProvider = phoneRecordAdapterProvider;
  }

  public static MembersInjector<PhoneRecordActivity> create(
      Provider<PhonePresenter> mPresenterProvider,
      Provider<PhoneRecordAdapter> phoneRecordAdapterProvider) {
    return new PhoneRecordActivity_MembersInjector(mPresenterProvider, phoneRecordAdapterProvider);
  }

  @Override
  public void injectMembers(PhoneRecordActivity instance) {
    // The presenter is set first and the adapter second. Neither assignment depends on the other.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPhoneRecordAdapter(instance, phoneRecordAdapterProvider.get());
  }

  /**
   * Static, so the adapter can be set without an injector instance. It writes the activity's
   * package-visible field directly.
   */
  public static void injectPhoneRecordAdapter(PhoneRecordActivity instance,
      PhoneRecordAdapter phoneRecordAdapter) {
    instance.phoneRecordAdapter = phoneRecordAdapter;
  }
}
