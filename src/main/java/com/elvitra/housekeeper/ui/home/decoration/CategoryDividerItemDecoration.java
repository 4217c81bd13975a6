/*
 * Reserves a strip under every row and paints a light grey line in it. The line starts a fixed
 * inset from the left padding and runs to the right padding. Every child gets it, the hot grid row
 * included.
 */
package com.elvitra.housekeeper.ui.home.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin line below each category row, indented like the row text.
 */
public class CategoryDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mInset;

    public CategoryDividerItemDecoration(Context context) {
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        // Half a dp rounded down can be 0: at density 1.5 it is 0.75, which truncates to 0, so max
        // keeps the line at least 1 px.
        mHeight = Math.max(1, CategorySectionItemDecoration.dp(context, 0.5f));
        mInset = CategorySectionItemDecoration.dp(context, 16);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row, the last one included, gets mHeight of extra space at its bottom.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Paints into the gap that getItemOffsets reserved, starting at the child's bottom
            // edge.
            int top = parent.getChildAt(i).getBottom();
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
