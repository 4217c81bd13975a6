/*
 * Callbacks for a shop's coupons: the fetched list, a load error, and the CollectCoupon result
 * after collecting one. IGoodsDetailView extends this interface.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.FetchCouponsOfShopQuery;
import com.elvitra.housekeeper.GetCouponMutation;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

public interface ICouponView extends BaseView {
    void initCouponsView(List<FetchCouponsOfShopQuery.Coupon> couponList);
    void loadCouponError(String message);
    void giveCouponSuccess(GetCouponMutation.CollectCoupon collectCoupon);

}
