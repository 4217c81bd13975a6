/*
 * Binds the seven view fields of a ShopFragment to views found by id in the inflated layout, and
 * sets them back to null on unbind. The constructor fails if a view is missing or has the wrong
 * type. unbind works only once; a second call throws IllegalStateException.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.widgets.SearchToolbarView;
import com.youth.banner.Banner;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted string
    // names the field in that error message.
    target.searchToolbarView = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbarView'", SearchToolbarView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.rvMenus = Utils.findRequiredViewAsType(source, R.id.rv_menus, "field 'rvMenus'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvToday = Utils.findRequiredViewAsType(source, R.id.rv_today, "field 'rvToday'", RecyclerView.class);
    target.rvBig = Utils.findRequiredViewAsType(source, R.id.rv_big, "field 'rvBig'", RecyclerView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are no longer shown.
    target.searchToolbarView = null;
    target.homeBanner = null;
    target.rvMenus = null;
    target.swipeRefreshLayout = null;
    target.rvToday = null;
    target.rvBig = null;
    target.rvShop = null;
  }
}
