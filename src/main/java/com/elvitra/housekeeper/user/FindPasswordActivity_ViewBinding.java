/*
 * Butter Knife binding that fills the six view fields of FindPasswordActivity from a root view and
 * nulls them on unbind. The one-argument constructor uses the window's decor view as the root.
 * Each lookup is required and typed, so a missing id or a wrong view class fails at bind time.
 */
package com.elvitra.housekeeper.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message raised when the lookup fails.
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", CommInputLayout.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", CommInputLayout.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'inputPwd'", CommInputLayout.class);
    target.inputPwdAgain = Utils.findRequiredViewAsType(source, R.id.input_pwd_again, "field 'inputPwdAgain'", CommInputLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", CommButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // The stored target is cleared before the fields, so a second unbind always hits this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMobile = null;
    target.inputCode = null;
    target.tvGetCode = null;
    target.inputPwd = null;
    target.inputPwdAgain = null;
    target.btnOk = null;
  }
}
