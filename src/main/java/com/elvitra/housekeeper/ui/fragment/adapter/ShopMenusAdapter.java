/*
 * Binds a list of Menus entries into RecyclerView rows inflated from item_shop_menus. Each entry's
 * title goes into tv_title, and its drawable resource id goes into iv_icon.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import android.support.annotation.NonNull;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.bean.Menus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class ShopMenusAdapter extends BaseQuickAdapter<Menus, BaseViewHolder> {

    @Inject
    public ShopMenusAdapter() {
        super(R.layout.item_shop_menus);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Menus item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setImageResource(R.id.iv_icon, item.getResId());
    }
}
