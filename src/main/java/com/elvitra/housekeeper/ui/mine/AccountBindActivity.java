/*
 * Lets the user bind or unbind a withdrawal account (holder name plus account) by calling
 * AccountBindPresenter and reacting to its AccountBindView callbacks. When the screen starts it
 * requests the current binding. initWithdrawBank and bindSuccess lock the form, and unBindSuccess
 * reopens it. Binding needs name, account and an SMS code. The isBind flag chooses what the OK
 * button does, and bindWithdrawId carries the binding id into the cancel call.
 */
package com.elvitra.housekeeper.ui.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitra.housekeeper.BindWithdrawBankMutation;
import com.elvitra.housekeeper.CancelWithdrawBankMutation;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.WithdrawBankQuery;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.presenter.impl.mine.AccountBindPresenter;
import com.elvitra.housekeeper.ui.view.AccountBindView;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;

/**
 * @Desc 绑定账号
 */
public class AccountBindActivity extends BaseMvpActivity<AccountBindPresenter> implements AccountBindView {

    @BindView(R.id.input_name)
    CommInputLayout inputName;
    @BindView(R.id.input_account)
    CommInputLayout inputAccount;
    @BindView(R.id.input_code)
    CommInputLayout inputCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_ok)
    CommButton btnOk;

    /**
     * cname and aliPayAccount are refreshed by isCheck and code by isCheckCode, so they hold
     * submitted values only after those checks pass.
     */
    private String cname;
    private String aliPayAccount;
    private int code;
    /**
     * Sixty-second resend countdown used by the get-code click, bindSuccess, sendError and
     * onDestroy; it is null until initView runs.
     */
    private CountDownTimer timer;
    /**
     * True while an account is bound; decides whether btnOk unbinds or binds.
     */
    private boolean isBind;
    /**
     * Id from the bind or initial-load response, passed to cancelWithdrawBank when unbinding.
     */
    private String bindWithdrawId;

    public static void show(BaseActivity activity) {
        activity.startActivityCheckLogin(new Intent(activity, AccountBindActivity.class));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mTitle.setTitleGoBack("账号绑定");
        // Ticks every second for 60 s; each tick shows whole seconds left, e.g. 59500 ms gives 59.
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The isFinishing guard keeps timer callbacks away from the views of a closing
                // activity.
                if (!isFinishing()) {
                    tvGetCode.setEnabled(false);
                    tvGetCode.setText("还剩" + millisUntilFinished / 1000 + " s");
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("重新发送");
                }
            }
        };

        ViewUtil.showLoading(this, "");
        mPresenter.withdrawBank();
    }

    /**
     * Reads the name and then the account, stopping with a prompt at the first empty one.
     */
    private boolean isCheck() {
        cname = inputName.getContent();
        if (TextUtils.isEmpty(cname)) {
            ViewUtil.showToast("请输入支付宝账户姓名");
            return false;
        }
        aliPayAccount = inputAccount.getContent();
        if (TextUtils.isEmpty(aliPayAccount)) {
            ViewUtil.showToast("请输入支付宝账号");
            return false;
        }
        return true;
    }

    /**
     * Accepts six or more characters and parses them as an int, rejecting a code that does not
     * parse.
     */
    private boolean isCheckCode() {
        String mCode = inputCode.getContent();
        if (TextUtils.isEmpty(mCode) || mCode.length() < 6) {
            ViewUtil.showToast("请输入正确的验证码");
            return false;
        }
        // Non-digit text or values beyond int range fail here, e.g. "12345a" or "99999999999", and
        // show the same prompt.
        try {
            code = Integer.parseInt(mCode);
        } catch (NumberFormatException e) {
            ViewUtil.showToast("请输入正确的验证码");
            return false;
        }
        return true;
    }

    @Override
    protected void initEvent() {

        btnOk.setOnClickListener(v -> {
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }

            // When bound, unbinds without checking fields; otherwise isCheckCode runs only after
            // isCheck passes, and both must succeed before the bind request is sent.
            if (isBind) {
                mPresenter.cancelWithdrawBank(bindWithdrawId);
            } else {
                if (isCheck() && isCheckCode()) {
                    ViewUtil.showLoading(this, "");
                    mPresenter.bindWithdrawBank(cname, aliPayAccount, code);
                }
            }

        });

        tvGetCode.setOnClickListener(v -> {
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            // Name and account must be filled before the countdown starts; the code goes to the
            // phone stored in the user config, not to the typed account.
            if (isCheck()) {
                timer.start();
                mPresenter.getSmsCode(ConfigUtil.getConfig().getUserInfo().getPhone());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_bind;
    }

    @Override
    public void bindSuccess(BindWithdrawBankMutation.BindWithdrawBank bank) {
        isBind = true;
        this.bindWithdrawId = bank.id();
        ToastUtil.showToast("绑定成功");
        inputName.setContent(bank.cnname());
        inputAccount.setContent(bank.alipayAccount());
        inputName.setEnabled(false);
        inputAccount.setEnabled(false);
        inputCode.setVisibility(View.INVISIBLE);
        onTimerCancel();
        tvGetCode.setVisibility(View.INVISIBLE);
        btnOk.setText("解除绑定");
    }

    @Override
    public void unBindSuccess(CancelWithdrawBankMutation.CancelWithdrawBank bank) {
        isBind = false;
        inputName.setEnabled(true);
        inputAccount.setEnabled(true);
        inputName.setContent("");
        inputAccount.setContent("");
        inputCode.setVisibility(View.VISIBLE);
        tvGetCode.setVisibility(View.VISIBLE);
        btnOk.setText("完成");
    }

    @Override
    public void initWithdrawBank(WithdrawBankQuery.WithdrawBank bank) {
        bindWithdrawId = bank.id();
        isBind = true;
        inputName.setContent(bank.cnname());
        inputAccount.setContent(bank.alipayAccount());
        inputName.setEnabled(false);
        inputAccount.setEnabled(false);
        inputCode.setVisibility(View.INVISIBLE);
        tvGetCode.setVisibility(View.INVISIBLE);
        btnOk.setText("解除绑定");
    }


    @Override
    public void sendSmsSuccess(boolean isSend) {
        if (isSend) {
            ToastUtil.showToast("验证码发送成功");
        }
    }

    @Override
    public void loadError(String message) {
        ViewUtil.showToast(message);
    }

    @Override
    public void sendError(String message) {
        if (!isFinishing()) {
            ToastUtil.showToast("发送失败");
            onTimerCancel();
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新发送");
        }
    }

    /**
     * The null check covers calls made before initView has created the timer.
     */
    public void onTimerCancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onTimerCancel();
    }
}
