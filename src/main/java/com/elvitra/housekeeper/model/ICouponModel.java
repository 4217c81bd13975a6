package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.FetchCouponsOfShopQuery;
import com.elvitra.housekeeper.GetCouponMutation;

import io.reactivex.Observable;

import java.util.List;

/**
 * userId travels with shopId when listing coupons; giveCoupons collects one coupon for the
 * given user.
 */
public interface ICouponModel {

    Observable<List<FetchCouponsOfShopQuery.Coupon>> getCoupons(String shopId, String userId);

    Observable<GetCouponMutation.CollectCoupon> giveCoupons(String id, String userId);
}
