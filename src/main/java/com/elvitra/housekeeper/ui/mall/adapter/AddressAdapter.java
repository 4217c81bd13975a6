/*
 * Binds each address record to an item_address row: name, phone, and a one-line address made from
 * province, city, district and street joined by single spaces, so "A", "B", "C", "D" shows as "A B
 * C D".
 */
package com.elvitra.housekeeper.ui.mall.adapter;

import android.support.annotation.NonNull;

import com.elvitra.housekeeper.FetchAddressQuery;
import com.elvitra.housekeeper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddressAdapter extends BaseQuickAdapter<FetchAddressQuery.Address, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FetchAddressQuery.Address item) {
        helper.setText(R.id.tv_name, item.name())
                .setText(R.id.tv_phone, item.phone())
                .setText(R.id.tv_address, String.format("%s %s %s %s", item.province(), item.city(), item.district(), item.address()));
        // Registers edit, delete and the whole row so taps on them reach the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.tv_edit, R.id.tv_delete, R.id.rootView);
        helper.setGone(R.id.tv_default_tip, item.isDefault());
    }
}
