/*
 * Behaves exactly as AppCompatButton and is built through the two-argument constructor that layout
 * inflation calls.
 */
package com.elvitra.housekeeper.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The app's full-width action button; its look comes from the layout.
 */
public class CommButton extends AppCompatButton {

    public CommButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
