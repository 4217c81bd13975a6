/*
 * Connects the activity's mWebView field to the WebView with id mWebView. The one-argument
 * constructor searches the whole window through its decor view, and the two-argument one searches
 * a given root. unbind clears the field and target, and a second call throws
 * IllegalStateException.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;

public class HotDetailActivity_ViewBinding implements Unbinder {
  private HotDetailActivity target;

  @UiThread
  public HotDetailActivity_ViewBinding(HotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotDetailActivity_ViewBinding(HotDetailActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
