/*
 * Binds transfer records to item_transfers rows, showing the payee's cover with rounded corners,
 * the payee's name, the payment's total fee as text and a shortened creation time.
 */
package com.elvitra.housekeeper.ui.mine.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.TransfersQuery;
import com.elvitra.housekeeper.utils.DateTools;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class TransfersAdapter extends BaseQuickAdapter<TransfersQuery.Transfer, BaseViewHolder> {

    @Inject
    public TransfersAdapter() {
        super(R.layout.item_transfers);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TransfersQuery.Transfer item) {
        ImageLoaderManager.loadRoundImage(mContext, item.payee().cover(), (ImageView) helper.getView(R.id.iv_pic), 5);
        helper.setText(R.id.tv_name, item.payee().name())
                .setText(R.id.tv_money, String.valueOf(item.payment().totalFee()))
                .setText(R.id.tv_time, DateTools.getDateTime(item.createdAt().longValue()).substring(5, 16));
    }
}
