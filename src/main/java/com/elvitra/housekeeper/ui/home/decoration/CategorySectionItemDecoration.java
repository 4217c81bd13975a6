/*
 * Draws section headers from the same list the adapter shows, so setData must be called whenever
 * the adapter's list is replaced. getItemOffsets makes room above the first row of each section,
 * and onDraw paints the header into that room. onDrawOver then paints the pinned header over the
 * rows. All three rely on getSection and startsSection. A null list, or a position outside it,
 * draws nothing.
 */
package com.elvitra.housekeeper.ui.home.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.elvitra.housekeeper.SubCategoriesQuery;
import com.elvitra.housekeeper.type.CategoryStatus;

import java.util.List;
import java.util.Locale;

/**
 * Section titles of the category list: a bar above the first row of each section, and the current
 * section pinned at the top, pushed up by the next one. A category's section is the first letter
 * of its tag ("#" when the tag has none); the hot header's section is its whole tag.
 */
public class CategorySectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Usually the very list object the adapter holds, so changes made in place show up in both.
     */
    private List<SubCategoriesQuery.Category> mData;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();
    /**
     * Header height, 28 dp in pixels. It is also the space reserved above each section's first
     * row.
     */
    private final int mSectionHeight;
    private final int mTextPadding;

    /**
     * The list may still be null; setData supplies it later.
     */
    public CategorySectionItemDecoration(Context context, List<SubCategoriesQuery.Category> data) {
        mData = data;
        mBgPaint.setColor(Color.parseColor("#F5F5F5"));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        mSectionHeight = dp(context, 28);
        mTextPadding = dp(context, 16);
    }

    public void setData(List<SubCategoriesQuery.Category> data) {
        mData = data;
    }

    /**
     * The "hot brands" header that CategoryActivity puts first: status HOT and no id.
     */
    public static boolean isHotHeader(SubCategoriesQuery.Category category) {
        // Both conditions are needed, so a HOT category that has an id is an ordinary row.
        return category.status() == CategoryStatus.HOT && TextUtils.isEmpty(category.id());
    }

    public static String getSection(SubCategoriesQuery.Category category) {
        String tag = category.tag();
        // A null or empty tag gives "#" before the hot check runs, so a hot header without a tag
        // is grouped there too.
        if (TextUtils.isEmpty(tag)) {
            return "#";
        }
        if (isHotHeader(category)) {
            return tag;
        }
        char first = tag.charAt(0);
        // "audi" gives "A" and "3series" gives "#". Character.isLetter is also true for CJK
        // characters, so each such first character makes a section of its own. Locale.US keeps the
        // upper-casing free of locale rules such as the Turkish dotted i.
        return Character.isLetter(first) ? String.valueOf(first).toUpperCase(Locale.US) : "#";
    }

    private boolean startsSection(int position) {
        // A row starts a section when its section differs from the row before it, and row 0 always
        // does. Callers check valid(position) first, so position - 1 is in range whenever position
        // is above 0.
        return position == 0 || !getSection(mData.get(position)).equals(getSection(mData.get(position - 1)));
    }

    private boolean valid(int position) {
        // Also rejects NO_POSITION (-1), which is reported for views being removed.
        return mData != null && position >= 0 && position < mData.size();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (valid(position) && startsSection(position)) {
            // Only the first row of a section gets space above it, and other rows are given no
            // offset here.
            outRect.set(0, mSectionHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (valid(position) && startsSection(position)) {
                // The header fills the mSectionHeight gap just above the child's top.
                drawSection(c, parent, child.getTop() - mSectionHeight, getSection(mData.get(position)));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (!valid(position)) {
            return;
        }
        // By default the pinned header sits at the top of the RecyclerView, at y 0.
        int top = 0;
        // The last row of a section pushes the pinned title up as the next title arrives.
        if (valid(position + 1) && startsSection(position + 1) && first.getBottom() < mSectionHeight) {
            // With a 28 px header and the last row's bottom at 10, top becomes -18, so only 10 px
            // of the pinned header still show.
            top = first.getBottom() - mSectionHeight;
        }
        // The first visible row's section is used even when that row is mostly scrolled off.
        drawSection(c, parent, top, getSection(mData.get(position)));
    }

    private void drawSection(Canvas c, RecyclerView parent, int top, String section) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSectionHeight, mBgPaint);
        // The text is measured so it can be centred vertically: the baseline is the middle of the
        // bar plus half the text height.
        mTextPaint.getTextBounds(section, 0, section.length(), mTextBounds);
        c.drawText(section, parent.getPaddingLeft() + mTextPadding,
                top + mSectionHeight / 2f + mTextBounds.height() / 2f, mTextPaint);
    }

    /**
     * The cast truncates toward zero, so 0.5 dp at density 1.5 gives 0.
     */
    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
