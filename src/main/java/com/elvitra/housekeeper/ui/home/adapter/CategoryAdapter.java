/*
 * Feeds CategoryActivity's category list from two lists. mData gives the rows, and mHotData fills
 * a nested grid in row 0 when that row is the hot header. The LinearLayoutManager handed in is
 * also used by scrollToSection and refreshLocationItem, and both do nothing until it is set.
 * setHotData only marks the hot row as stale. The row is redrawn by refreshLocationItem when
 * autoLocate is on and row 0 is visible, or whenever RecyclerView rebinds it. Section rules come
 * from CategorySectionItemDecoration, so the list and its headers agree on sections.
 */
package com.elvitra.housekeeper.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.SubCategoriesQuery;
import com.elvitra.housekeeper.type.CategoryStatus;
import com.elvitra.housekeeper.ui.home.decoration.CategorySectionItemDecoration;

import java.util.List;

/**
 * The category list of CategoryActivity, sorted by tag. When the first item is the "hot brands"
 * header (status HOT, no id), that row shows the hot categories as a grid of images; every other
 * row shows a category name. Taps on both report to the CategoryInnerListener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type 0 is the nested hot grid, and type 1 is a plain name row.
     */
    private static final int VIEW_TYPE_HOT = 0;
    private static final int VIEW_TYPE_DEFAULT = 1;

    private final Context mContext;
    /**
     * Held by reference, so a caller that changes this list in place must notify the adapter
     * itself.
     */
    private List<SubCategoriesQuery.Category> mData;
    private List<SubCategoriesQuery.Category> mHotData;
    private CategoryInnerListener mInnerListener;
    private LinearLayoutManager mLayoutManager;
    private boolean autoLocate;
    /**
     * Set by setHotData until the hot row has been bound again.
     */
    private boolean hotChanged;

    public CategoryAdapter(Context context, List<SubCategoriesQuery.Category> data, List<SubCategoriesQuery.Category> hotData) {
        mContext = context;
        mData = data;
        mHotData = hotData;
    }

    public void setInnerListener(CategoryInnerListener listener) {
        mInnerListener = listener;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * With this on, refreshLocationItem redraws the hot row after its data changed.
     */
    public void autoLocate(boolean autoLocate) {
        this.autoLocate = autoLocate;
    }

    public void setHotData(List<SubCategoriesQuery.Category> hotData) {
        // No notify happens here, so a hot row already on screen keeps its old grid until
        // refreshLocationItem or a rebind.
        mHotData = hotData;
        hotChanged = true;
    }

    /**
     * Called when scrolling stops: redraws the hot row if it changed and is in view.
     */
    public void refreshLocationItem() {
        // All four conditions must hold. If the hot row is scrolled off, for example with the
        // first visible item at 3, nothing happens and hotChanged stays true, so the next stop at
        // the top redraws it.
        if (autoLocate && hotChanged && mLayoutManager != null
                && mLayoutManager.findFirstVisibleItemPosition() == 0) {
            notifyItemChanged(0);
        }
    }

    /**
     * Kept without copying.
     */
    public void updateData(List<SubCategoriesQuery.Category> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Scrolls to the first row of the section whose first character matches the index letter.
     */
    public void scrollToSection(String index) {
        // A null or empty index, no data or no layout manager makes this a no-op.
        if (TextUtils.isEmpty(index) || mData == null || mLayoutManager == null) {
            return;
        }
        // Only the first character of index is compared, ignoring case, with the first character
        // of each row's section, so "b" matches section "B". The hot header's section is its whole
        // tag, so its first character can match too.
        String letter = index.substring(0, 1);
        for (int i = 0; i < mData.size(); i++) {
            if (CategorySectionItemDecoration.getSection(mData.get(i)).substring(0, 1).equalsIgnoreCase(letter)) {
                // Offset 0 puts the first matching row at the top edge. When no row matches, the
                // list does not move.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 can be the hot grid, and only when its category passes isHotHeader.
        // mData.get(0) is reached only for position 0, so the list is non-empty there.
        return position == 0 && CategorySectionItemDecoration.isHotHeader(mData.get(0)) ? VIEW_TYPE_HOT : VIEW_TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HOT) {
            // The hot row is a RecyclerView built in code. Its number of columns comes from
            // CategoryGridListAdapter.SPAN_COUNT.
            RecyclerView grid = new RecyclerView(mContext);
            grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            grid.setLayoutManager(new GridLayoutManager(mContext, CategoryGridListAdapter.SPAN_COUNT));
            // With nested scrolling off, scroll gestures move the outer list rather than the inner
            // grid.
            grid.setNestedScrollingEnabled(false);
            return new RecyclerView.ViewHolder(grid) {
            };
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false);
        // onBindViewHolder casts this layout's root to TextView, so item_category's root must be a
        // TextView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HOT) {
            // The stale flag is cleared because the grid below is rebuilt from the current
            // mHotData.
            hotChanged = false;
            // A new grid adapter is built on every bind. The pos it reports is the position inside
            // the hot grid, not in mData.
            CategoryGridListAdapter gridAdapter = new CategoryGridListAdapter(mContext, mHotData);
            gridAdapter.setInnerListener((pos, data) -> {
                if (mInnerListener != null) {
                    mInnerListener.itemClick(pos, data);
                }
            });
            ((RecyclerView) holder.itemView).setAdapter(gridAdapter);
            return;
        }
        SubCategoriesQuery.Category data = mData.get(position);
        ((TextView) holder.itemView).setText(data.name());
        holder.itemView.setOnClickListener(v -> {
            if (mInnerListener != null) {
                // The position is read at click time, so it follows moves since binding. It can be
                // NO_POSITION (-1) while the row is being removed.
                mInnerListener.itemClick(holder.getAdapterPosition(), data);
            }
        });
    }
}
