/*
 * Frame layout that, when its first child is a RecyclerView, takes the list's full content height
 * rather than the height its parent offers, by measuring the list without a height limit and then
 * measuring again with that height fixed.
 */
package com.elvitra.housekeeper.widgets;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MyFrameLayout extends FrameLayout {

    private int widthMeasuredSpec;

    public MyFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width spec is kept so that measureViewHeight measures the list at the width this
        // frame was offered.
        widthMeasuredSpec = widthMeasureSpec;
        if (getChildAt(0) instanceof RecyclerView) {
            // The height becomes exactly the list's unconstrained height. For example, rows
            // totalling 600px make this frame 600px tall, so every row is laid out.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureViewHeight(getChildAt(0)),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int measureViewHeight(View view) {
        // The width spec comes from the horizontal padding and the child's own width parameter,
        // while an UNSPECIFIED height lets the list report its full content height.
        view.measure(getChildMeasureSpec(
                widthMeasuredSpec, getPaddingLeft() + getPaddingRight(),
                view.getLayoutParams().width),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
