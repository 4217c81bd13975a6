/*
 * Fills item_rfq rows from customer quote edges. Each row shows the first attached image, the
 * creation time, a title made from vehicle series plus model, and the first accessory's name and
 * quantity. Empty image or accessory lists get fallbacks instead of failing.
 */
package com.elvitra.housekeeper.ui.home.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.elvitra.housekeeper.CustomerQuotesQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.DateTools;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class QuoteListAdapter extends BaseQuickAdapter<CustomerQuotesQuery.Edge, BaseViewHolder> {
    public QuoteListAdapter() {
        super(R.layout.item_rfq);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerQuotesQuery.Edge item) {
        // A null images or accessories list, or a createdAt that is not a whole number, throws;
        // the exception is caught and printed, and the rest of the row is skipped.
        try {
            if (!item.images().isEmpty()) {
                String imageUrl = item.images().get(0).path();
                ImageLoaderManager.loadImage(mContext, imageUrl, (ImageView) helper.getView(R.id.iv_image));
            } else {
                // With no images the loader is still called, with an empty path.
                ImageLoaderManager.loadImage(mContext, "", (ImageView) helper.getView(R.id.iv_image));
            }

            helper.setText(R.id.tv_time, DateTools.getDateTime(Long.parseLong(item.createdAt())));
            // Joined with no separator: series "A" and model "B" give "AB", and a null part prints
            // as "null".
            helper.setText(R.id.tv_title, item.vehicleSeries() + item.vehicleModel());
            // Only the first accessory is shown; any others in the list are ignored.
            if (!item.accessories().isEmpty()) {
                helper.setText(R.id.tv_mode, "配件:" + item.accessories().get(0).accessoriesName());
                helper.setText(R.id.tv_type, "配件数量:" + item.accessories().get(0).accessoriesQuantity());
            }else {
                helper.setText(R.id.tv_mode, "配件:无");
                helper.setText(R.id.tv_type, "配件数量:0");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
