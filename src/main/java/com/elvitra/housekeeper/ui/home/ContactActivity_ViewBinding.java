/*
 * Connects ContactActivity's annotated fields and click methods to the views in its layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * activity. For the three clickable views it also installs a debouncing listener that forwards to
 * the matching handler. unbind undoes this by clearing the fields, removing the listeners and
 * dropping its own references, and it can succeed only once.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.widgets.CommButton;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View tvQqGoView;

  private View tvWechatGoView;

  private View callPhoneView;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // This form binds against the activity window's decor view, so every id is searched from the
    // root of the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvShopQq = Utils.findRequiredViewAsType(source, R.id.tv_shop_qq, "field 'tvShopQq'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. The view is also kept in tvQqGoView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_shop_go, "field 'tvQqGo' and method 'onTvQqGoClicked'");
    target.tvQqGo = Utils.castView(view, R.id.tv_shop_go, "field 'tvQqGo'", TextView.class);
    tvQqGoView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvQqGoClicked();
      }
    });
    target.tvShopWechat = Utils.findRequiredViewAsType(source, R.id.tv_shop_wechat, "field 'tvShopWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_go, "field 'tvWechatGo' and method 'onTvWechatGoClicked'");
    target.tvWechatGo = Utils.castView(view, R.id.tv_wechat_go, "field 'tvWechatGo'", TextView.class);
    tvWechatGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvWechatGoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onCallPhoneClicked'");
    target.callPhone = Utils.castView(view, R.id.call_phone, "field 'callPhone'", CommButton.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhoneClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind throws IllegalStateException. target is nulled right after the check, so the
    // check holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvShopQq = null;
    target.tvQqGo = null;
    target.tvShopWechat = null;
    target.tvWechatGo = null;
    target.callPhone = null;

    // Each stored view has its listener removed, so the anonymous listeners, which hold the
    // activity, are no longer reachable from the views.
    tvQqGoView.setOnClickListener(null);
    tvQqGoView = null;
    tvWechatGoView.setOnClickListener(null);
    tvWechatGoView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
