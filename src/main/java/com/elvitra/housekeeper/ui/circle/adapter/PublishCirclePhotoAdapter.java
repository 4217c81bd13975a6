/*
 * Renders the LocalMedia list set by the form as photo cells plus a trailing add cell; both kinds
 * share one layout, and binding switches between them by position.
 */
package com.elvitra.housekeeper.ui.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked photos of a form, followed by an "add" cell while fewer than selectMax are picked.
 * Tapping the add cell asks for more photos; tapping a photo reports its position.
 */
public class PublishCirclePhotoAdapter extends RecyclerView.Adapter<PublishCirclePhotoAdapter.ViewHolder> {

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mOnItemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * This cap is read on every getItemCount, so a change shows after the next notify.
     */
    private int selectMax = 9;

    public PublishCirclePhotoAdapter(Context context, onAddPicClickListener listener) {
        mContext = context;
        mOnAddPicClickListener = listener;
    }

    /**
     * Kept without copying; callers notify the adapter after changing it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With the default cap of 9, three photos give 4 items, the last being the add cell, while
        // nine photos give 9 items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    private boolean isAddCell(int position) {
        // The add cell is the one position past the photos, which exists only while the list is
        // under selectMax.
        return position == list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_publish_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isAddCell(position)) {
            // Holders are recycled between both kinds, so each branch resets what the other set:
            // the add cell clears the old image, a photo cell hides the add label, and both
            // replace the click listener.
            holder.ivPhoto.setImageDrawable(null);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            holder.tvAdd.setVisibility(View.GONE);
            ImageLoaderManager.loadImage(mContext, list.get(position).getPath(), holder.ivPhoto);
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, not captured at bind, so it stays right
                    // after items move; it can be RecyclerView.NO_POSITION while an update is
                    // pending.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final TextView tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_publish_photo);
            tvAdd = itemView.findViewById(R.id.tv_publish_add);
        }
    }
}
