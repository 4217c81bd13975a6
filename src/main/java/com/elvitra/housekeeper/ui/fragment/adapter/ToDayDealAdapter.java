/*
 * Shows each FetchRecommendsQuery.Recommend as a single rounded image from item_round_image. The
 * image is the cover of the good held in the recommendation's node; no text is bound.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.elvitra.housekeeper.FetchRecommendsQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class ToDayDealAdapter extends BaseQuickAdapter<FetchRecommendsQuery.Recommend, BaseViewHolder> {

    @Inject
    public ToDayDealAdapter() {
        super(R.layout.item_round_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FetchRecommendsQuery.Recommend item) {
        // Each recommendation's node must be an AsGood, otherwise this cast throws
        // ClassCastException before any image is loaded.
        FetchRecommendsQuery.AsGood good = (FetchRecommendsQuery.AsGood) item.node();
        ImageLoaderManager.loadRoundImage(mContext, good.cover(), (ImageView) helper.getView(R.id.iv_icon), 2);
    }
}
