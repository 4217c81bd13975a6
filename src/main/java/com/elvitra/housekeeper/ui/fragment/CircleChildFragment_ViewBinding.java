/*
 * Binds the refresh layout, list and add button of CircleChildFragment to its fields and nulls
 * them on unbind. There is only a constructor that takes the source view, and that view has to
 * contain all three ids.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;

public class CircleChildFragment_ViewBinding implements Unbinder {
    private CircleChildFragment target;

    @UiThread
    public CircleChildFragment_ViewBinding(CircleChildFragment target, View source) {
        this.target = target;

        // A missing or wrongly typed view throws here, with the field name in the message.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleChildFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.ivAdd = null;
    }
}
