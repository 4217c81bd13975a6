/*
 * Declares calls to load a user's coupons and give a coupon to a user.
 */
package com.elvitra.housekeeper.ui.presenter;

public interface ICouponPresenter {


    void getCoupon(String userId);

    void giveCoupons(String couponId,String userId);
}
