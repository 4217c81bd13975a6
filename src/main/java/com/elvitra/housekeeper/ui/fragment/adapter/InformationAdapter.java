/*
 * Binds news entries to item_information rows with a rounded cover, a title and a formatted time.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import android.support.annotation.NonNull;

import com.elvitra.housekeeper.FetchNewsQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.DateTools;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class InformationAdapter extends BaseQuickAdapter<FetchNewsQuery.News, BaseViewHolder> {

    @Inject
    public InformationAdapter() {
        super(R.layout.item_information);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FetchNewsQuery.News item) {
        ImageLoaderManager.loadRoundImage(mContext, item.cover(), helper.getView(R.id.iv_icon), 5);
        helper.setText(R.id.tv_title, item.title());
        // createdAt is read as a string of epoch milliseconds. When it is null or empty the
        // current time is shown instead, and a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        String createdAt = item.createdAt();
        if (createdAt == null || createdAt.isEmpty()) {
            helper.setText(R.id.tv_time, DateTools.getDateTime(System.currentTimeMillis()));
        } else {
            helper.setText(R.id.tv_time, DateTools.getDateTime(Long.parseLong(createdAt)));
        }
    }
}
