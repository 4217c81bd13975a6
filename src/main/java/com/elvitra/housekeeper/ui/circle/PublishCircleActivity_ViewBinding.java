/*
 * Binds the description field, character counter and photo grid of PublishCircleActivity to its
 * fields, and nulls them again on unbind. The one-argument constructor searches from the window's
 * decor view.
 */
package com.elvitra.housekeeper.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;

public class PublishCircleActivity_ViewBinding implements Unbinder {
    private PublishCircleActivity target;

    @UiThread
    public PublishCircleActivity_ViewBinding(PublishCircleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishCircleActivity_ViewBinding(PublishCircleActivity target, View source) {
        this.target = target;

        // Throws as the screen opens if any of the three views is missing from the layout or has
        // another type.
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishCircleActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDesc = null;
        target.tvCount = null;
        target.rvPhotos = null;
    }
}
