/*
 * Binds shops fetched for the home list to item_home_shop rows: cover image, name, category names
 * and address. The call button and the root view are registered as child click targets.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import android.support.annotation.NonNull;

import com.elvitra.housekeeper.FetchShopsAtQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeShopAdapter extends BaseQuickAdapter<FetchShopsAtQuery.List, BaseViewHolder> {

    public HomeShopAdapter() {
        super(R.layout.item_home_shop);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FetchShopsAtQuery.List item) {
        ImageLoaderManager.loadImage(mContext, item.cover(), helper.getView(R.id.iv_shop_img));
        helper.setText(R.id.tv_name, item.name());
        StringBuilder builder = new StringBuilder();
        // Null and empty category lists both give an empty line; otherwise each name is followed
        // by one space.
        if (item.categories() != null && !item.categories().isEmpty()) {
            for (FetchShopsAtQuery.Category category : item.categories()) {
                builder.append(category.name()).append(" ");
            }
        }
        helper.setText(R.id.tv_content, builder.toString());
        helper.setText(R.id.tv_address, item.address());
        helper.addOnClickListener(R.id.iv_call_phone, R.id.rootView);
    }
}
