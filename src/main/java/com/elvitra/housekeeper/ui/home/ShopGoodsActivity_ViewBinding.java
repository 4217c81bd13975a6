/*
 * Writes the shop goods screen's SwipeRefreshLayout and Banner into the activity's fields by id,
 * and nulls them on unbind. The one-argument form searches the window's decor view, so the layout
 * must already be set. Each binding unbinds only once.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.youth.banner.Banner;

/**
 * Butter Knife binding: finds swipeRefreshLayout and mBanner by id and clears them on unbind.
 */
public class ShopGoodsActivity_ViewBinding implements Unbinder {
  private ShopGoodsActivity target;

  @UiThread
  public ShopGoodsActivity_ViewBinding(ShopGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGoodsActivity_ViewBinding(ShopGoodsActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view with id banner must be this library's Banner, or the typed lookup fails.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mBanner = null;
  }
}
