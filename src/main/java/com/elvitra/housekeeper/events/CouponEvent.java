/*
 * Carries one coupon from FetchCouponsOfShopQuery; it has no setter, and handleMessage does not
 * handle it.
 */
package com.elvitra.housekeeper.events;

import com.elvitra.housekeeper.FetchCouponsOfShopQuery;

public class CouponEvent extends BaseEvent {
    FetchCouponsOfShopQuery.Coupon coupon;

    public CouponEvent(FetchCouponsOfShopQuery.Coupon coupon) {
        this.coupon = coupon;
    }

    public FetchCouponsOfShopQuery.Coupon getCoupon() {
        return coupon;
    }
}
