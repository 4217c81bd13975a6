/*
 * Binds HomeFragment's seven view fields to views found by id under the given root view, and
 * clears them again on unbind. The constructor fills every field at once. unbind drops the
 * fragment reference first and then nulls each field, so the fragment keeps no view references
 * afterwards.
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
import com.elvitra.housekeeper.widgets.HomeCardMenusLayout;
import com.elvitra.housekeeper.widgets.SearchToolbarView;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type; the quoted
    // text names the field in the error raised when the required view is missing.
    target.searchToolbarView = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbarView'", SearchToolbarView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.rvMenus = Utils.findRequiredViewAsType(source, R.id.rv_menus, "field 'rvMenus'", RecyclerView.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.homeCardMenusLayout = Utils.findRequiredViewAsType(source, R.id.home_card_menus, "field 'homeCardMenusLayout'", HomeCardMenusLayout.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchToolbarView = null;
    target.homeBanner = null;
    target.rvMenus = null;
    target.simpleMarqueeView = null;
    target.swipeRefreshLayout = null;
    target.homeCardMenusLayout = null;
    target.rvShop = null;
  }
}
