/*
 * Binds the ten view fields of SendRedEnvelopesActivity to views found by id in a layout, and
 * clears them again. Each lookup goes through ButterKnife's Utils, which looks up the id under a
 * root view, casts the view to the listed class, and throws with the field description if it
 * cannot. The binding keeps the activity in target until unbind. unbind clears target first and
 * then nulls every field, so a later second call throws instead of running again.
 */
package com.elvitra.housekeeper.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;

public class SendRedEnvelopesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; the null check in unbind depends on this.
   */
  private SendRedEnvelopesActivity target;

  @UiThread
  public SendRedEnvelopesActivity_ViewBinding(SendRedEnvelopesActivity target) {
    // Searches the activity's whole window decor view, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendRedEnvelopesActivity_ViewBinding(SendRedEnvelopesActivity target, View source) {
    this.target = target;

    // Lookups run in order and each throws on a missing id or wrong type, so a failure here leaves
    // every field below it unassigned.
    target.inputTotal = Utils.findRequiredViewAsType(source, R.id.input_total, "field 'inputTotal'", CommInputLayout.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.input_number, "field 'inputNumber'", CommInputLayout.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.rlWeChat = Utils.findRequiredViewAsType(source, R.id.rl_we_chat, "field 'rlWeChat'", RelativeLayout.class);
    target.tvRemarkTip = Utils.findRequiredViewAsType(source, R.id.tv_remark_tip, "field 'tvRemarkTip'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", CommButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendRedEnvelopesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.inputTotal = null;
    target.inputNumber = null;
    target.cbAlipay = null;
    target.rlAlipay = null;
    target.cbWechat = null;
    target.rlWeChat = null;
    target.tvRemarkTip = null;
    target.etRemark = null;
    target.rlRemark = null;
    target.btnPay = null;
  }
}
