/*
 * Binds users to item_users rows, showing a circular profile picture, the name and a masked phone
 * number.
 */
package com.elvitra.housekeeper.ui.mine.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UsersQueryInputQuery;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class UsersAdapter extends BaseQuickAdapter<UsersQueryInputQuery.User, BaseViewHolder> {

    @Inject
    public UsersAdapter() {
        super(R.layout.item_users);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UsersQueryInputQuery.User item) {
        ImageLoaderManager.loadCircleImage(mContext, item.profilePicture(), (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_name, item.name())
                .setText(R.id.tv_mobile, String.valueOf(item.phone()).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }
}
