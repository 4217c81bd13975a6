/*
 * Lists the user's red packet records in item_my_redpackages rows sized like coupon rows, showing
 * the shop name, total fee and the packet's creation time.
 */
package com.elvitra.housekeeper.ui.mall.adapter;

import android.support.annotation.NonNull;

import com.elvitra.housekeeper.MyRedPacketRecordQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.DateTools;
import com.elvitra.housekeeper.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class MyRedPackageListAdapter extends BaseQuickAdapter<MyRedPacketRecordQuery.List, BaseViewHolder> {

    @Inject
    public MyRedPackageListAdapter() {
        super(R.layout.item_my_redpackages);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyRedPacketRecordQuery.List item) {
        // Same sizing as CouponAdapter: 0.289 of screen width minus dip2px(40), truncated to whole
        // pixels.
        int itemHeight = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dip2px(mContext, 40)) * 0.289);
        helper.itemView.getLayoutParams().height = itemHeight;

        // A null redPacket or shop, or a createdAt that is not a decimal number, stops the rest of
        // this block; the exception is printed and unset fields keep their earlier text.
        try {
            helper.setText(R.id.tv_biggerThan, String.format("%s", item.redPacket().shop().name()));
            helper.setText(R.id.tv_discount, String.format("¥%s", item.totalFee()));
            helper.setText(R.id.tv_time, String.format("%s", DateTools.getDateTime(Long.parseLong(item.redPacket().createdAt()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
