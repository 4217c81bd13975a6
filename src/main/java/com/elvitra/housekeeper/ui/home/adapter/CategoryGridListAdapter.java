/*
 * Binds a list of SubCategoriesQuery.Category records to grid cells built from grid_item_layout,
 * each showing only that record's image. It also forwards taps on a cell to an optional
 * CategoryInnerListener with the cell's index and record. The list given to the constructor is
 * kept by reference.
 */
package com.elvitra.housekeeper.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.SubCategoriesQuery;
import com.elvitra.housekeeper.utils.ImageLoaderManager;

import java.util.List;

public class CategoryGridListAdapter extends RecyclerView.Adapter<CategoryGridListAdapter.GridViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero items.
     */
    private List<SubCategoriesQuery.Category> mData;
    private CategoryInnerListener mInnerListener;

    public static final int SPAN_COUNT = 5;

    public CategoryGridListAdapter(Context context, List<SubCategoriesQuery.Category> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.grid_item_layout, parent, false);
        return new GridViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {

        // pos is captured by the click listener below, so a tap reports the index this cell had
        // when it was last bound.
        final int pos = holder.getAdapterPosition();
        final SubCategoriesQuery.Category data = mData.get(pos);

        // For a null entry the method returns before loading an image or setting a click listener
        // for this bind.
        if (data == null) {
            return;
        }

        ImageLoaderManager.loadImage(mContext, data.image(), holder.image);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps.
                if (mInnerListener != null) {
                    mInnerListener.itemClick(pos, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    public void setInnerListener(CategoryInnerListener listener) {
        this.mInnerListener = listener;
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {

        FrameLayout container;
        ImageView image;

        public GridViewHolder(View itemView) {
            super(itemView);
            // The casts require the inflated layout to hold a FrameLayout with id grid_item_layout
            // and an ImageView with id iv_image; otherwise they throw ClassCastException.
            container = (FrameLayout) itemView.findViewById(R.id.grid_item_layout);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
