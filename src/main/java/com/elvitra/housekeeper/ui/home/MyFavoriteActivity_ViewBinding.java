/*
 * Finds the favorites screen's tab strip and pager in a view tree and writes them into the
 * activity's fields, then nulls those fields again on unbind. The one-argument constructor
 * searches the window's decor view. Each binding can be unbound only once.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;

/**
 * Butter Knife binding: finds tabsFavorite and vpFavorite by id and clears them on unbind.
 */
public class MyFavoriteActivity_ViewBinding implements Unbinder {
  private MyFavoriteActivity target;

  @UiThread
  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target) {
    // Searching the whole window lets any view of the activity layout be found, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target, View source) {
    this.target = target;

    target.tabsFavorite = Utils.findRequiredViewAsType(source, R.id.tabs_favorite, "field 'tabsFavorite'", TabLayout.class);
    target.vpFavorite = Utils.findRequiredViewAsType(source, R.id.vp_favorite, "field 'vpFavorite'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsFavorite = null;
    target.vpFavorite = null;
  }
}
