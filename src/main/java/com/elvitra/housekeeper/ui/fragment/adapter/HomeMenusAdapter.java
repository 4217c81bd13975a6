/*
 * Binds home menu entries to item_home_menus rows, each with a title, an icon taken from a
 * drawable resource id and a red dot.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import android.support.annotation.NonNull;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.bean.Menus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeMenusAdapter extends BaseQuickAdapter<Menus, BaseViewHolder> {

    public HomeMenusAdapter() {
        super(R.layout.item_home_menus);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Menus item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setImageResource(R.id.iv_icon, item.getResId());
        // In this adapter library setGone shows the view when its flag is true, so the dot appears
        // only for items with isShowDot set.
        helper.setGone(R.id.iv_red_dot, item.isShowDot());
    }
}
