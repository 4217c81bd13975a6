/*
 * Fills item_comment rows from fetched comment records through BaseQuickAdapter's convert hook:
 * author name, formatted update time, comment text and author picture. It also builds a footer
 * view, which the caller must attach. The footer shows a no-data notice when the list is empty, or
 * a clickable "view all reviews" prompt otherwise.
 */
package com.elvitra.housekeeper.ui.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.DateTools;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommentAdapter extends BaseQuickAdapter<FetchCommentsQuery.List, BaseViewHolder> {
    public CommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FetchCommentsQuery.List item) {
        // Any exception here, such as a null user or an updatedAt that Long.parseLong rejects, is
        // caught and printed. The chain stops at the first failure, so the row may be left partly
        // filled.
        try {
            helper.setText(R.id.tv_name, item.user().name())
                    .setText(R.id.tv_time, DateTools.getDateTime(Long.parseLong(item.updatedAt())))
                    .setText(R.id.tv_content, item.comment());
            // Runs after the text chain, so a failure there also skips the picture load.
            ImageLoaderManager.loadImage(mContext, item.user().profilePicture(), (ImageView) helper.getView(R.id.iv_image));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View makeFooterView(View.OnClickListener listener, RecyclerView rv, boolean isEmpty) {
        // Inflated without attaching (attachToRoot is false); rv's parent only supplies layout
        // params and must be a ViewGroup for the cast to succeed.
        View view = LayoutInflater.from(rv.getContext()).inflate(R.layout.footer_comment, (ViewGroup) rv.getParent(), false);
        TextView textView = view.findViewById(R.id.tv_title);
        // Only the non-empty footer gets the click listener; the empty one does nothing when
        // tapped.
        if (isEmpty) {
            textView.setText("暂无数据");
        } else {
            textView.setText("查看全部评价");
            view.setOnClickListener(listener);
        }
        return view;
    }
}
