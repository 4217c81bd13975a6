/*
 * Fills each phone-record row with either the caller's details or the shop's, depending on whose
 * shop the record belongs to. The logged-in user's shop id is read once in the constructor and
 * compared with each record's shop id while binding. The phone text is registered as a child click
 * target so the host screen can react to taps.
 */
package com.elvitra.housekeeper.ui.mine.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.elvitra.housekeeper.PhoneRecordsQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.utils.DateTools;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class PhoneRecordAdapter extends BaseQuickAdapter<PhoneRecordsQuery.List, BaseViewHolder> {

    /**
     * Read once at construction, so a later change to the stored user info is not seen by an
     * adapter that already exists.
     */
    private String shopId;

    @Inject
    public PhoneRecordAdapter() {
        super(R.layout.item_phone_record);
        shopId = ConfigUtil.getConfig().getUserInfo().getShopId();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PhoneRecordsQuery.List item) {
        // A null or empty shopId never counts as own shop. For example, with shopId s1, a record
        // for shop s1 shows the user, and a record for shop s2 shows the shop.
        boolean isOwnShop = !TextUtils.isEmpty(shopId) && shopId.equals(item.shop().id());
        ImageLoaderManager.loadRoundImage(mContext, isOwnShop ? item.user().profilePicture() : item.shop().cover(), (ImageView) helper.getView(R.id.iv_pic), 5);
        // createdAt must be a numeric string, or Long.parseLong throws. The formatted date must be
        // at least 16 characters long for substring(5, 16).
        helper.setText(R.id.tv_name, isOwnShop ? item.user().name() : item.shop().name())
                .setText(R.id.tv_phone, isOwnShop ? String.valueOf(item.user().phone()) : item.phone())
                .setText(R.id.tv_time, DateTools.getDateTime(Long.parseLong(item.createdAt())).substring(5, 16))
                .addOnClickListener(R.id.tv_phone);
    }
}
