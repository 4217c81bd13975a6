/*
 * Binds available red packets to item_redpackages rows, showing remaining quantity through the
 * redpacket string resource, description, shop name and creation time, and makes the give button
 * clickable.
 */
package com.elvitra.housekeeper.ui.mall.adapter;

import android.support.annotation.NonNull;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.RedPacketsQuery;
import com.elvitra.housekeeper.utils.DateTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class RedPackageListAdapter extends BaseQuickAdapter<RedPacketsQuery.RedPacket, BaseViewHolder> {

    @Inject
    public RedPackageListAdapter() {
        super(R.layout.item_redpackages);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RedPacketsQuery.RedPacket item) {
        helper.setText(R.id.tv_number, String.format(mContext.getString(R.string.redpacket), item.restQuantity()));
        helper.setText(R.id.tv_content, String.format("%s", item.description()));

        // createdAt is parsed as a long before formatting; a null shop or a non-numeric createdAt
        // is printed and skips the rest of this block.
        try {
            helper.setText(R.id.tv_name, String.format("%s", item.shop().name()));
            helper.setText(R.id.tv_time, String.format("%s", DateTools.getDateTime(Long.parseLong(item.createdAt()))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only tv_give is registered, so the adapter's item-child listener sees taps on it alone.
        helper.addOnClickListener(R.id.tv_give);
    }
}
