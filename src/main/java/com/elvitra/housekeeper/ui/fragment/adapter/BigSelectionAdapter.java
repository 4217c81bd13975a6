/*
 * List adapter for home banners in which every row is the item_round_image layout with the banner
 * image loaded into it. Dagger can build it through the injectable no-argument constructor.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.elvitra.housekeeper.HomeBannerQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class BigSelectionAdapter extends BaseQuickAdapter<HomeBannerQuery.Banner, BaseViewHolder> {

    @Inject
    public BigSelectionAdapter() {
        super(R.layout.item_round_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeBannerQuery.Banner item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // Loads the banner's path into the icon view as a rounded image, passing 2 to the loader.
        ImageLoaderManager.loadRoundImage(mContext, item.path(), ivIcon, 2);
    }
}
