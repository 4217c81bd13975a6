/*
 * Butter Knife view binding for ShopPhotosActivity. The constructor finds rv_photos in the
 * window's decor view, or in a given view, and assigns it to rvPhotos; it throws if the view is
 * missing or has the wrong type. unbind clears that reference.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;

public class ShopPhotosActivity_ViewBinding implements Unbinder {
  private ShopPhotosActivity target;

  @UiThread
  public ShopPhotosActivity_ViewBinding(ShopPhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPhotosActivity_ViewBinding(ShopPhotosActivity target, View source) {
    this.target = target;

    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPhotosActivity target = this.target;
    // The target is nulled on the first unbind, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhotos = null;
  }
}
