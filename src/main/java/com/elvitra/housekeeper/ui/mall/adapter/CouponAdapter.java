/*
 * Renders shop coupons as item_coupon rows whose height scales with screen width. Each row shows
 * the discount, description, spend threshold and validity period, then takes its line, badge and
 * top-bar artwork from the coupon's status.
 */
package com.elvitra.housekeeper.ui.mall.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.elvitra.housekeeper.FetchCouponsOfShopQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.type.CouponStatus;
import com.elvitra.housekeeper.utils.DateTools;
import com.elvitra.housekeeper.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class CouponAdapter extends BaseQuickAdapter<FetchCouponsOfShopQuery.Coupon, BaseViewHolder> {

    @Inject
    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FetchCouponsOfShopQuery.Coupon item) {

        // Height is 0.289 of the width left after subtracting dip2px(40); on a 1080 px screen
        // where dip2px returns 120, (1080 − 120) × 0.289 = 277.44, which the cast cuts to 277.
        int itemHeight = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dip2px(mContext, 40)) * 0.289);
        helper.itemView.getLayoutParams().height = itemHeight;

        helper.setText(R.id.tv_discount, String.format("¥%s", item.discount()));
        if (!TextUtils.isEmpty(item.desc())) {
            helper.setText(R.id.tv_desc, String.format("%s", item.desc()));
        } else {
            helper.setText(R.id.tv_desc, String.format("%s", ""));
        }
        helper.setText(R.id.tv_biggerThan, String.format("满%s元减%s元优惠券", item.biggerThan(), item.discount()));
        // If formatting either timestamp throws, the exception is printed and tv_time keeps
        // whatever text it already had.
        try {
            helper.setText(R.id.tv_time, String.format("有效期：%s - %s",
                    DateTools.getDateTime(item.startAt()),
                    DateTools.getDateTime(item.expiredAt())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every branch sets all three views, so a recycled row never keeps artwork from the
        // previous coupon; any status other than collected or expired gets the normal look with
        // the badge image cleared.
        if (item.status() == CouponStatus.HAS_COLLECTED) {
            helper.setBackgroundRes(R.id.view_line, R.drawable.ic_coupon_have);
            helper.setImageResource(R.id.iv_status, R.drawable.ic_coupon_tip_have);
            helper.setBackgroundRes(R.id.iv_top, R.drawable.ic_coupon_bar_have);
        } else if (item.status() == CouponStatus.HAS_EXPIRED) {
            helper.setBackgroundRes(R.id.view_line, R.drawable.ic_coupon_invalid);
            helper.setImageResource(R.id.iv_status, R.drawable.ic_coupon_tip_invalid);
            helper.setBackgroundRes(R.id.iv_top, R.drawable.ic_coupon_bar_invalid);
        } else {
            helper.setBackgroundRes(R.id.view_line, R.drawable.ic_coupon_line);
            helper.setImageBitmap(R.id.iv_status, null);
            helper.setBackgroundRes(R.id.iv_top, R.drawable.ic_coupon_bar_normal);
        }
    }
}
