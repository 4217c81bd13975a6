/*
 * Clips the image to a rounded rectangle over the whole view before the normal drawing, once a
 * radius has been set.
 */
package com.elvitra.housekeeper.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.DimenRes;
import android.support.v7.widget.AppCompatImageView;

/**
 * An ImageView drawn with rounded corners.
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    /**
     * In pixels. It stays 0 until setCornerRadius is called, and at 0 the view draws with square
     * corners.
     */
    private float cornerRadius;

    public RoundedImageView(Context context) {
        super(context);
    }

    /**
     * Takes the radius as a dimension resource, as its caller passes R.dimen.default_radius_size.
     */
    public void setCornerRadius(@DimenRes int radiusRes) {
        cornerRadius = getResources().getDimension(radiusRes);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            // The path is rebuilt on every draw from the current size, so a resize needs no extra
            // call. The clip also covers the padding area.
            bounds.set(0, 0, getWidth(), getHeight());
            clip.reset();
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
