/*
 * Butter Knife view binding for the registration screen. The constructor looks up each required
 * view by id in the source view and writes it into the matching activity field; by default the
 * source is the window's decor view. unbind clears those fields and the stored target, and a
 * second unbind call throws.
 */
package com.elvitra.housekeeper.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.widgets.CenterTextView;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view contains the whole content layout, so every id in activity_register can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", CenterTextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", CommInputLayout.class);
    target.inputSmsCode = Utils.findRequiredViewAsType(source, R.id.input_sms_code, "field 'inputSmsCode'", CommInputLayout.class);
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'inputPwd'", CommInputLayout.class);
    target.inputUserName = Utils.findRequiredViewAsType(source, R.id.input_user_name, "field 'inputUserName'", CommInputLayout.class);
    target.inputMerchantName = Utils.findRequiredViewAsType(source, R.id.input_merchant_name, "field 'inputMerchantName'", CommInputLayout.class);
    target.inputArea = Utils.findRequiredViewAsType(source, R.id.input_area, "field 'inputArea'", CommInputLayout.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", CommInputLayout.class);
    target.cbRead = Utils.findRequiredViewAsType(source, R.id.cb_read, "field 'cbRead'", CheckBox.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", CommButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.tvClose = null;
    target.tvArticle = null;
    target.inputMobile = null;
    target.inputSmsCode = null;
    target.inputPwd = null;
    target.inputUserName = null;
    target.inputMerchantName = null;
    target.inputArea = null;
    target.inputAddress = null;
    target.cbRead = null;
    target.btnSubmit = null;
  }
}
