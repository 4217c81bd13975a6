/*
 * Butter Knife binding for LoginActivity that looks up three clickable views and three input
 * fields under a root view. It routes each click through a DebouncingOnClickListener to
 * onViewClicked, which tells the sources apart by view id. The clickable views are also kept in
 * fields of their own so unbind can detach their listeners. unbind nulls the activity's fields,
 * removes the listeners and drops the views. The stored target is cleared first, so a second
 * unbind throws IllegalStateException.
 */
package com.elvitra.housekeeper.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only for unbind, because the matching activity fields are nulled before the listeners are
   * removed.
   */
  private View btnLoginView;
  private View tvRegisterView;
  private View tvFindPwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener; the message names both, for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", CommButton.class);
    btnLoginView = view;
    // The clicked view is forwarded so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_pwd, "field 'tvFindPwd' and method 'onViewClicked'");
    target.tvFindPwd = Utils.castView(view, R.id.tv_find_pwd, "field 'tvFindPwd'", TextView.class);
    tvFindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The input fields are looked up and typed in one step, since no listener is attached to them
    // here.
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", CommInputLayout.class);
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'inputPwd'", CommInputLayout.class);
    target.inputRole = Utils.findRequiredViewAsType(source, R.id.input_role, "field 'inputRole'", CommInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.tvRegister = null;
    target.tvFindPwd = null;
    target.inputMobile = null;
    target.inputPwd = null;
    target.inputRole = null;

    // Detaching stops a later click from reaching onViewClicked on an activity whose fields were
    // just nulled.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvFindPwdView.setOnClickListener(null);
    tvFindPwdView = null;
  }
}
