/*
 * Shows each shop image record as one item_shop_image cell by passing its path to
 * ImageLoaderManager; no text or click handling is bound.
 */
package com.elvitra.housekeeper.ui.home.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.elvitra.housekeeper.GetShopImagesQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopImagesAdapter extends BaseQuickAdapter<GetShopImagesQuery.Image, BaseViewHolder> {
    public ShopImagesAdapter() {
        super(R.layout.item_shop_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetShopImagesQuery.Image item) {
        // The path is passed on unchecked, so a null path is handled however
        // ImageLoaderManager.loadImage handles it.
        ImageLoaderManager.loadImage(mContext, item.path(), (ImageView) helper.getView(R.id.iv_image));

    }
}
