/*
 * Binds recommended shops to item_home_shop rows, the same layout HomeShopAdapter uses, showing
 * cover, name, categories and address. The call button and the whole row are child click targets.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import android.support.annotation.NonNull;

import com.elvitra.housekeeper.FetchRecommendsQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GreatShopAdapter extends BaseQuickAdapter<FetchRecommendsQuery.Recommend, BaseViewHolder> {

    public GreatShopAdapter() {
        super(R.layout.item_home_shop);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FetchRecommendsQuery.Recommend item) {
        // Every recommendation's node is cast to AsShop; a node of another type throws
        // ClassCastException here.
        FetchRecommendsQuery.AsShop shop = (FetchRecommendsQuery.AsShop) item.node();
        ImageLoaderManager.loadImage(mContext, shop.cover(), helper.getView(R.id.iv_shop_img));
        helper.setText(R.id.tv_name, shop.name());
        StringBuilder builder = new StringBuilder();
        // Each category name gets a trailing space, so Wash and Repair give "Wash Repair "; a null
        // or empty list leaves the text empty.
        if (shop.categories() != null && !shop.categories().isEmpty()) {
            for (FetchRecommendsQuery.Category category : shop.categories()) {
                builder.append(category.name()).append(" ");
            }
        }
        helper.setText(R.id.tv_content, builder.toString());
        helper.setText(R.id.tv_address, shop.address());
        helper.addOnClickListener(R.id.iv_call_phone, R.id.rootView);
    }
}
