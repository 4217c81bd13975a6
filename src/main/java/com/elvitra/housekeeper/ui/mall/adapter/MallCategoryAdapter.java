/*
 * Shows each sub-category as an item_mall_categroy row with its name, and loads its image into
 * iv_icon through ImageLoaderManager.loadRoundImage.
 */
package com.elvitra.housekeeper.ui.mall.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.SubCategoriesQuery;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class MallCategoryAdapter extends BaseQuickAdapter<SubCategoriesQuery.Category, BaseViewHolder> {

    @Inject
    public MallCategoryAdapter() {
        super(R.layout.item_mall_categroy);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SubCategoriesQuery.Category item) {

        // The cast requires iv_icon in the layout to be an ImageView; the image value and the 2
        // are handed to the loader unchanged.
        ImageLoaderManager.loadRoundImage(mContext, item.image(), (ImageView) helper.getView(R.id.iv_icon), 2);
        helper.setText(R.id.tv_title, item.name());

    }
}
