package com.elvitra.housekeeper.ui.presenter;

public interface ICouponPresenter {


    void getCoupon(String id);

    /**
     * Gives the coupon to the user, in that argument order.
     */
    void giveCoupons(String userId,String coupneId);
}
