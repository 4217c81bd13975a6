/*
 * Lays out and paints coloured gaps in a grid. getItemOffsets splits each column gap between the
 * neighbouring cells by span index and adds a bottom gap to every row but the last. onDraw fills
 * those offsets with the colour. The Builder resolves sizes to pixels and the colour to ARGB once,
 * and they stay fixed afterwards.
 */
package com.elvitra.housekeeper.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of one colour between the cells of a GridLayoutManager list: horizontalSpan between
 * columns, verticalSpan below each row. The last row has none unless showLastLine is set. Cells
 * keep equal widths.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();
    /**
     * Reused for every child in onDraw, so drawing allocates nothing.
     */
    private final Rect outer = new Rect();

    private GridItemDecoration(Builder builder) {
        horizontalSpan = builder.horizontalSpan;
        verticalSpan = builder.verticalSpan;
        showLastLine = builder.showLastLine;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items being removed have no adapter position, and layout managers other than grids get
        // no offsets.
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanCount = manager.getSpanCount();
        int column = lookup.getSpanIndex(position, spanCount);
        int span = lookup.getSpanSize(position);
        // Each cell gives up the same total width, so the columns stay equally wide.
        outRect.left = column * horizontalSpan / spanCount;
        // Example: 3 columns and a 30 px gap give left/right of 0/20, 10/10 and 20/0, so every
        // cell loses 20 and each gap is 20 + 10 = 30. With a 10 px gap, integer division gives
        // 0/7, 3/4 and 6/0.
        outRect.right = horizontalSpan - (column + span) * horizontalSpan / spanCount;
        // The last row is the span group of the adapter's last item; every cell in that group
        // counts as last, whatever its width.
        int lastRow = lookup.getSpanGroupIndex(state.getItemCount() - 1, spanCount);
        boolean inLastRow = lookup.getSpanGroupIndex(position, spanCount) == lastRow;
        outRect.bottom = inLastRow && !showLastLine ? 0 : verticalSpan;
    }

    /**
     * Paints each cell's offsets in the gap colour.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            manager.getDecoratedBoundsWithMargins(child, outer);
            // The drawn rectangle includes translation, so the gaps follow items while they
            // animate. outer covers the offsets and the child's margins.
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = left + child.getWidth();
            int bottom = top + child.getHeight();
            // The left and right strips take the full height and the top and bottom strips sit
            // between them, so no area is painted twice.
            c.drawRect(outer.left, outer.top, left, outer.bottom, paint);
            c.drawRect(right, outer.top, outer.right, outer.bottom, paint);
            c.drawRect(left, outer.top, right, top, paint);
            c.drawRect(left, bottom, right, outer.bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        /**
         * Unset values stay 0: no gaps, and colour 0, which is fully transparent.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(@DimenRes int span) {
            horizontalSpan = context.getResources().getDimensionPixelSize(span);
            return this;
        }

        public Builder setVerticalSpan(@DimenRes int span) {
            verticalSpan = context.getResources().getDimensionPixelSize(span);
            return this;
        }

        public Builder setColorResource(@ColorRes int color) {
            this.color = ContextCompat.getColor(context, color);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
