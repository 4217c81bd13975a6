/*
 * Withdrawal screen. It shows the balance from the stored user info, validates an amount and an
 * SMS code, and asks the presenter to create an ALIPAY withdrawal. Requesting a code needs a valid
 * amount, starts a 60-second countdown on the code button and sends an SMS request for the stored
 * phone. A send failure cancels the countdown and re-enables the button at once. isCheck and
 * isCheckCode leave their parsed values in money and code for the OK handler. After a successful
 * withdrawal the shown balance is reduced locally by the result's totalCount.
 */
package com.elvitra.housekeeper.ui.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitra.housekeeper.CreateWithdrawMutation;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.type.WithdrawMethod;
import com.elvitra.housekeeper.ui.presenter.impl.mine.WithdrawPresenter;
import com.elvitra.housekeeper.ui.view.WithdrawView;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;

public class WithdrawBindActivity extends BaseMvpActivity<WithdrawPresenter> implements
    WithdrawView {

  @BindView(R.id.tv_total) TextView tvTotal;
  @BindView(R.id.input_money) CommInputLayout inputMoney;
  @BindView(R.id.input_code) CommInputLayout inputCode;
  @BindView(R.id.tv_get_code) TextView tvGetCode;
  @BindView(R.id.btn_ok) CommButton btnOk;

  /**
   * Balance read once in initView; amounts are checked against it and it is reduced after each
   * successful withdrawal.
   */
  private Double allMoney;
  /**
   * Written by isCheck and read only right after isCheck returns true.
   */
  private int money;
  /**
   * Written by isCheckCode; holds a usable value only after that check passes.
   */
  private int code;

  public static void show(BaseActivity context) {
    context.startActivityCheckLogin(new Intent(context, WithdrawBindActivity.class));
  }

  @Override protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override protected void initView() {
    mTitle.setTitleGoBack("提现");

    allMoney = ConfigUtil.getConfig().getUserInfo().getTotalFee();
    tvTotal.setText(String.valueOf(allMoney));
  }

  private boolean isCheck() {
    String strMoney = inputMoney.getContent();
    if (TextUtils.isEmpty(strMoney)) {
      ViewUtil.showToast("请输入提现金额");
      return false;
    }

    try {
      // Only whole numbers pass: "12.5" or "abc" throw here and get the same toast as other bad
      // amounts.
      money = Integer.parseInt(strMoney);
    } catch (NumberFormatException e) {
      ViewUtil.showToast("请输入正确的提现金额");
      return false;
    }
    // The int is compared with the Double balance. With a balance of 100.0, an input of 100
    // passes, 101 fails as too large, and 0 or -5 fail as invalid.
    if (money <= 0) {
      ViewUtil.showToast("请输入正确的提现金额");
      return false;
    } else if (money > allMoney) {
      ViewUtil.showToast("提现金额大于总金额");
      return false;
    }
    return true;
  }

  private boolean isCheckCode() {
    String strCode = inputCode.getContent();
    // Needs at least six characters that parse as one int. "12345" fails the length check, and
    // "12a456" fails parsing below.
    if (TextUtils.isEmpty(strCode) || strCode.length() < 6) {
      ViewUtil.showToast("请输入正确的验证码");
      return false;
    }
    try {
      code = Integer.parseInt(strCode);
    } catch (NumberFormatException e) {
      ViewUtil.showToast("请输入正确的验证码");
      return false;
    }
    return true;
  }

  @Override protected void initEvent() {
    btnOk.setOnClickListener(view -> {
      if (ViewUtil.isFastDoubleClick()) {
        return;
      }

      // && short-circuits, so the code is checked only once the amount is valid, and at most one
      // toast appears per tap.
      if (isCheck() && isCheckCode()) {
        ViewUtil.showLoading(this, "");
        mPresenter.createWithdraw(ConfigUtil.getConfig().getUserInfo().getId(),
            money, WithdrawMethod.ALIPAY, code);
      }
    });

    tvGetCode.setOnClickListener(view -> {
      if (ViewUtil.isFastDoubleClick()) {
        return;
      }

      // A valid amount is needed even to request a code. The countdown starts before the request,
      // and sendError cancels it if sending fails.
      if (isCheck()) {
        timer.start();
        mPresenter.getSmsCode(ConfigUtil.getConfig().getUserInfo().getPhone());
      }
    });
  }

  /**
   * Runs 60000 ms with a tick about every 1000 ms. Integer division shows whole seconds left, so
   * 59999 ms displays as 59.
   */
  private CountDownTimer timer = new CountDownTimer(60000, 1000) {

    @Override public void onTick(long millisUntilFinished) {
      // Skips view updates once the activity is finishing, since a tick can arrive after the
      // screen is closing.
      if (!isFinishing()) {
        tvGetCode.setEnabled(false);
        tvGetCode.setText("还剩" + millisUntilFinished / 1000 + " s");
      }
    }

    @Override public void onFinish() {
      if (!isFinishing()) {
        tvGetCode.setEnabled(true);
        tvGetCode.setText("重新发送");
      }
    }
  };

  @Override public void withdrawSuccess(CreateWithdrawMutation.CreateWithdraw result) {
    ToastUtil.showToast("提现成功");

    // Subtracts the whole-number part of totalCount. A balance of 100.0 and a totalCount of 30
    // leave 70.0, shown as "70.0".
    allMoney = allMoney - result.totalCount().intValue();
    tvTotal.setText(String.valueOf(allMoney));
  }

  @Override public void sendSmsSuccess(boolean result) {
    // A false result shows no message and leaves the countdown running.
    if (result) {
      ToastUtil.showToast("验证码发送成功");
    }
  }

  @Override public void loadError(String error) {
    ViewUtil.showToast(error);
  }

  @Override public void sendError(String error) {
    if (!isFinishing()) {
      ToastUtil.showToast("发送失败");
      // Stops the countdown so that its onTick does not disable the button again right after it is
      // re-enabled below.
      onTimerCancel();
      tvGetCode.setEnabled(true);
      tvGetCode.setText("重新发送");
    }
  }

  public void onTimerCancel() {
    if (timer != null) {
      // Cancelling a countdown that is not running has no effect, so this can be called from both
      // sendError and onDestroy.
      timer.cancel();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Stops further tick and finish callbacks from reaching a destroyed activity.
    onTimerCancel();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_withdraw_bind;
  }
}
