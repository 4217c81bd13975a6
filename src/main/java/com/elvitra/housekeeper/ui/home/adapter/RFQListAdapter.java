/*
 * Fills item_rfq rows, the same layout QuoteListAdapter uses, from fetched RFQ entries. Each row
 * shows the cover image, the announcer's name as the title, the announce time, and model and
 * series labels.
 */
package com.elvitra.housekeeper.ui.home.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.elvitra.housekeeper.FetchRFQsQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.DateTools;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RFQListAdapter extends BaseQuickAdapter<FetchRFQsQuery.List, BaseViewHolder> {
    public RFQListAdapter() {
        super(R.layout.item_rfq);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FetchRFQsQuery.List item) {
        ImageLoaderManager.loadImage(mContext, item.RFQCover(), (ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_title, item.announcer().name());
        // There is no try/catch here, so a null announcer or an announceAt that is not a whole
        // number throws out of convert.
        helper.setText(R.id.tv_time,  DateTools.getDateTime(Long.parseLong(item.announceAt())));
        helper.setText(R.id.tv_mode, "车型:" + item.vehicleModel());
        helper.setText(R.id.tv_type, "车系:" + item.vehicleSeries());
    }
}
