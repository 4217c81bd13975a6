/*
 * Callbacks for the user's coupon list: the loaded coupons, a load error, and the CollectCoupon
 * result of a collect action.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.FetchCouponsOfShopQuery;
import com.elvitra.housekeeper.GetCouponMutation;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

public interface IMyCouponView extends BaseView {
    void loadError(String message);
    void loadingSuccess(List<FetchCouponsOfShopQuery.Coupon> coupons);
    void giveSuccess(GetCouponMutation.CollectCoupon coupon);

}
