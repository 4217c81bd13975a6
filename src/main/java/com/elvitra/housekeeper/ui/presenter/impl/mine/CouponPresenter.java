/*
 * Loads and collects coupons for the coupon screen through a MallModel and reports results to
 * IMyCouponView. Each call subscribes an HttpObserver whose Disposable goes to addSubscribe in
 * onSubscribe; errors go to loadError and data goes to a view callback. The two methods share only
 * the model and the view.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import com.elvitra.housekeeper.FetchCouponsOfShopQuery;
import com.elvitra.housekeeper.GetCouponMutation;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.ICouponModel;
import com.elvitra.housekeeper.model.impl.MallModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.ICouponPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IMyCouponView;
import com.elvitra.housekeeper.utils.ViewUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class CouponPresenter extends RxPresenter<IMyCouponView> implements ICouponPresenter {
    /**
     * Built directly, not injected; both methods use this same instance.
     */
    private ICouponModel couponModel = new MallModel();

    @Inject
    public CouponPresenter() {
    }

    /**
     * Fetches the coupon list for userId and hands it whole to loadingSuccess, then hides loading
     * on completion.
     */
    @Override
    public void getCoupon(String userId) {
        // The first argument is always an empty string here. Only the user id varies.
        couponModel.getCoupons("", userId).subscribe(new HttpObserver<List<FetchCouponsOfShopQuery.Coupon>>() {
            @Override
            protected void onError(ErrorBean bean) {
                // Only the error message is passed on; the status in the ErrorBean is not checked.
                mView.loadError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(List<FetchCouponsOfShopQuery.Coupon> coupons) {
                mView.loadingSuccess(coupons);
            }

            @Override
            public void onComplete() {
                ViewUtil.hideLoading();
            }
        });
    }

    @Override
    public void giveCoupons(String couponId, String userId) {
        // Collects couponId for userId. Success calls giveSuccess, and because there is no
        // onComplete override, this method does not call hideLoading.
        couponModel.giveCoupons(couponId, userId).subscribe(new HttpObserver<GetCouponMutation.CollectCoupon>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.loadError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(GetCouponMutation.CollectCoupon collectCoupon) {
                mView.giveSuccess(collectCoupon);
            }
        });
    }
}
