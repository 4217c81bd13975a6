/*
 * Centres the text and its left icon as one block: they are laid out from the start edge, and the
 * canvas is shifted right by half the leftover width.
 */
package com.elvitra.housekeeper.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A title-bar text that keeps its left icon and its text together in the middle of the view.
 */
public class CenterTextView extends AppCompatTextView {

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The shift in onDraw assumes the layout starts at the left edge; a centred gravity would
        // be shifted a second time.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    /**
     * The text is laid out from the left, right after the left icon; the canvas is shifted so icon,
     * padding and text sit centred. A view with a right icon is drawn as laid out.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[2] == null) {
            float bodyWidth = getPaint().measureText(getText().toString());
            if (drawables[0] != null) {
                bodyWidth += drawables[0].getBounds().width() + getCompoundDrawablePadding();
            }
            // Example: width 300, padding 10 on each side, text 100, icon 24 and drawable padding
            // 8 give a body of 132. Space is then 148, so everything moves right by 74. Text wider
            // than the room gets no shift.
            float space = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            if (space > 0) {
                canvas.translate(space / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
