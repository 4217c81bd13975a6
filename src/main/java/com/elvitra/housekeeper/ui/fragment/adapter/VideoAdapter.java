/*
 * Binds QueryVideosQuery.List entries into item_video rows. The image view is loaded from the
 * entry's videoUrl, the title and comment count are set as text, and iv_more is registered for
 * child clicks.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.elvitra.housekeeper.QueryVideosQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class VideoAdapter extends BaseQuickAdapter<QueryVideosQuery.List, BaseViewHolder> {
    @Inject
    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, QueryVideosQuery.List video) {
        ImageLoaderManager.loadImage(mContext, video.videoUrl(), (ImageView) holder.getView(R.id.iv_icon));
        // addOnClickListener only registers iv_more; taps on it reach whatever item-child click
        // listener the owner of this adapter sets.
        holder.setText(R.id.tv_title, video.title())
                .setText(R.id.tv_comment_num, String.valueOf(video.commentCount()))
                .addOnClickListener(R.id.iv_more);
    }
}
