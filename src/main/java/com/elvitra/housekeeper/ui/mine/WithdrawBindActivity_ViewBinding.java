/*
 * Binds the five view fields of WithdrawBindActivity to views found by id, and clears them again.
 * ButterKnife's Utils looks up each view under the given root, casts it to the listed class and
 * throws with the field description if the view is missing or of another type. unbind clears
 * target first and then nulls each field, so a repeated call throws.
 */
package com.elvitra.housekeeper.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;

public class WithdrawBindActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null after unbind, which is what the guard in unbind tests.
   */
  private WithdrawBindActivity target;

  @UiThread
  public WithdrawBindActivity_ViewBinding(WithdrawBindActivity target) {
    // Uses the window decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawBindActivity_ViewBinding(WithdrawBindActivity target, View source) {
    this.target = target;

    // Lookups run in order and each can throw, so a failure leaves the fields below it unset.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", CommInputLayout.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", CommInputLayout.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", CommButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails the null check above.
    this.target = null;

    target.tvTotal = null;
    target.inputMoney = null;
    target.inputCode = null;
    target.tvGetCode = null;
    target.btnOk = null;
  }
}
