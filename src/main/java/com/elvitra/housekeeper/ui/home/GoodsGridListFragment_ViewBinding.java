/*
 * Connects the fragment's rvGoods field to the RecyclerView with id rv_goods inside the given
 * source view, and clears the field again in unbind. Only one unbind is allowed: the first call
 * nulls target, so a second call throws IllegalStateException.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;

public class GoodsGridListFragment_ViewBinding implements Unbinder {
  private GoodsGridListFragment target;

  @UiThread
  public GoodsGridListFragment_ViewBinding(GoodsGridListFragment target, View source) {
    this.target = target;

    // If no view with this id exists, or it has another type, the lookup throws an exception that
    // names the field.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsGridListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
  }
}
