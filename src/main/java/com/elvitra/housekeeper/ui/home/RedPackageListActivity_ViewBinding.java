/*
 * Writes the red-packet list's RecyclerView and SwipeRefreshLayout into the activity's fields by
 * id, and nulls them on unbind. Binding against the decor view needs the content view to be set
 * first. A missing id, or a view of another type, makes construction fail.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;

/**
 * Butter Knife binding: finds mRecyclerView and mSwipeRefreshLayout by id and clears them on unbind.
 */
public class RedPackageListActivity_ViewBinding implements Unbinder {
  private RedPackageListActivity target;

  @UiThread
  public RedPackageListActivity_ViewBinding(RedPackageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageListActivity_ViewBinding(RedPackageListActivity target, View source) {
    this.target = target;

    // The fields are assigned in order, so if the recycler lookup fails the refresh layout is
    // never bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageListActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
