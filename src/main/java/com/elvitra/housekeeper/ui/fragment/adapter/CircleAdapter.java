/*
 * Binds business-circle posts to item_circle rows: avatar, author, text, praise and comment
 * counts, the user's praise state and a nine-image grid. The praise count and the avatar are
 * registered as child click targets, so the screen's item-child listener decides what a tap on
 * them does.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import android.support.annotation.NonNull;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.bean.BusinessCircle;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import javax.inject.Inject;

public class CircleAdapter extends BaseQuickAdapter<BusinessCircle.Data, BaseViewHolder> {

    @Inject
    public CircleAdapter() {
        super(R.layout.item_circle);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BusinessCircle.Data item) {
        ImageLoaderManager.loadCircleImage(mContext, item.getUserPic(), helper.getView(R.id.iv_user_pic));
        helper.setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_praise_num, String.valueOf(item.getPraiseNum()))
                .setText(R.id.tv_comment_num, String.valueOf(item.getCommentNum()))
                .addOnClickListener(R.id.tv_praise_num)
                .addOnClickListener(R.id.iv_user_pic);
        // The checked state mirrors whether the post is already praised, so the praise view
        // matches it on every rebind.
        helper.setChecked(R.id.tv_praise_num, item.isHasStared());
        NineGridView nineGridView = helper.getView(R.id.nine_grid);
        // A new grid adapter is built per bind, so each bind hands the grid the current post's
        // images.
        nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, item.getImages()));
    }
}
