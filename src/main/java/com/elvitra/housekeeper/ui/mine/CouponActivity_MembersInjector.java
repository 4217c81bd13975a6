/*
 * Fills the two injected fields of CouponActivity from providers. The presenter goes through the
 * shared BaseMvpActivity injector helper, and the coupon adapter is assigned directly. The
 * constructor and create build the same injector.
 */
package com.elvitra.housekeeper.ui.mine;

import com.elvitra.housekeeper.base.BaseMvpActivity_MembersInjector;
import com.elvitra.housekeeper.ui.mall.adapter.CouponAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.mine.CouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<CouponPresenter> mPresenterProvider;

  private final Provider<CouponAdapter> couponAdapterProvider;

  public CouponActivity_MembersInjector(Provider<CouponPresenter> mPresenterProvider,
      Provider<CouponAdapter> couponAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.couponAdapterProvider = couponAdapterProvider;
  }

  public static MembersInjector<CouponActivity> create(
      Provider<CouponPresenter> mPresenterProvider,
      Provider<CouponAdapter> couponAdapterProvider) {
    return new CouponActivity_MembersInjector(mPresenterProvider, couponAdapterProvider);
  }

  @Override
  public void injectMembers(CouponActivity instance) {
    // Each call takes one value from each provider. Whether that value is a new instance depends
    // on how the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCouponAdapter(instance, couponAdapterProvider.get());
  }

  /**
   * Writes the activity's package-visible field directly, which works because this class is in the
   * same package.
   */
  public static void injectCouponAdapter(CouponActivity instance, CouponAdapter couponAdapter) {
    instance.couponAdapter = couponAdapter;
  }
}
