/*
 * Renders FetchGoodsAtQuery.Product items as mall shop rows from item_mall_shop. Each row shows a
 * rounded cover image, the product name, the sale price as plain text and a sold-count label.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class ShopsAdapter extends BaseQuickAdapter<FetchGoodsAtQuery.Product, BaseViewHolder> {

    @Inject
    public ShopsAdapter() {
        super(R.layout.item_mall_shop);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FetchGoodsAtQuery.Product item) {
        // Every item given to this adapter must be an AsGood; any other Product subtype makes this
        // cast throw ClassCastException.
        FetchGoodsAtQuery.AsGood good = (FetchGoodsAtQuery.AsGood) item;
        ImageLoaderManager.loadRoundImage(mContext, good.cover(), (ImageView) helper.getView(R.id.iv_icon), 2);
        helper.setText(R.id.tv_title, good.name());
        helper.setText(R.id.tv_price, String.valueOf(good.goodSalePrice()));
        // The sold label wraps the count, so a goodsSales of 12 shows as "已售12件".
        helper.setText(R.id.tv_number, "已售" + good.goodsSales() + "件");
    }
}
