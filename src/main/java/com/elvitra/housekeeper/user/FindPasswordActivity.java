/*
 * Password-reset screen that validates the phone, the SMS code and two matching password entries,
 * then asks the presenter to reset the password. A separate text button requests an SMS code for
 * the validated phone and starts a 60-second countdown that keeps it disabled. The validators
 * double as parsers: checkPhone fills phoneNumber and isCheck fills phoneCode and password, so the
 * reset call reads fields those two have just set. Presenter results come back through the view
 * callbacks. A successful reset closes the screen. A failed SMS send cancels the countdown and
 * re-enables the button. The countdown is also cancelled in onDestroy.
 */
package com.elvitra.housekeeper.user;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.ResetPasswordMutation;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.ui.presenter.impl.user.FindPasswordPresenter;
import com.elvitra.housekeeper.ui.view.IRestPasswordView;
import com.elvitra.housekeeper.utils.NumberUtil;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;

public class FindPasswordActivity extends BaseMvpActivity<FindPasswordPresenter> implements IRestPasswordView {

    @BindView(R.id.input_mobile)
    CommInputLayout inputMobile;
    @BindView(R.id.input_code)
    CommInputLayout inputCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.input_pwd)
    CommInputLayout inputPwd;
    @BindView(R.id.input_pwd_again)
    CommInputLayout inputPwdAgain;
    @BindView(R.id.btn_ok)
    CommButton btnOk;

    /**
     * Set only as side effects of checkPhone and isCheck, and read only after those return true.
     */
    private Long phoneNumber;
    private Long phoneCode;
    private String password;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mTitle.setTitleGoBack("忘记密码");
    }

    @Override
    protected void initEvent() {
        btnOk.setOnClickListener(view -> {
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            // checkPhone must run first because it sets phoneNumber; the && short-circuit skips
            // isCheck and its toasts when the phone is invalid.
            if (checkPhone() && isCheck()) {
                ViewUtil.showLoading(this, "");
                mPresenter.resetPassWord(phoneNumber, password, phoneCode);
            }
        });
        tvGetCode.setOnClickListener(view -> {
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            if (checkPhone()) {
                // The countdown starts before the request, so the button is disabled at once;
                // sendSmsCodeError reverses this if sending fails.
                timer.start();
                mPresenter.getSmsCode(phoneNumber);
            }
        });

    }

    private boolean checkPhone() {
        String phone = inputMobile.getContent();
        if (TextUtils.isEmpty(phone) || !NumberUtil.isPhoneNumber(phone)) {
            ViewUtil.showToast("请输入正确的手机号");
            return false;
        }
        phoneNumber = Long.parseLong(phone);
        return true;
    }

    /**
     * Only a minimum length is checked, so "12a456" passes the length test and is rejected by the
     * parse below. Parsing to Long also drops leading zeros: "012345" becomes 12345.
     */
    private boolean isCheck() {
        String code = inputCode.getContent();
        if (TextUtils.isEmpty(code) || code.length() < 6) {
            ViewUtil.showToast("请输入正确的验证码");
            return false;
        }
        // Codes holding non-digits are rejected here, since only emptiness and length were
        // checked above.
        try {
            phoneCode = Long.parseLong(code);
        } catch (NumberFormatException e) {
            ViewUtil.showToast("请输入正确的验证码");
            return false;
        }
        // The password is stored even when a later check fails; it is used only once the whole
        // method returns true.
        password = inputPwd.getContent();
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ViewUtil.showToast("请输入6-20密码");
            return false;
        }
        String passwordAgain = inputPwdAgain.getContent();
        if (!password.equals(passwordAgain)) {
            ViewUtil.showToast("两次密码不一致");
            return false;
        }
        return true;
    }

    @Override
    public void onRestError(String errMsg) {
        ViewUtil.showToast(errMsg);
    }

    @Override
    public void onRestSuccess(ResetPasswordMutation.RetrievePassword retrievePassword) {
        ViewUtil.showToast("修改成功");
        finish();
    }

    @Override
    public void sendSmsCodeSuccess() {

    }

    @Override
    public void sendSmsCodeError(String errorMsg) {
        // Skips the view updates once the activity is finishing.
        if (!isFinishing()) {
            ToastUtil.showToast("发送失败");
            onTimerCancel();
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新发送");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }

    /**
     * Counts down 60 s in steps of 1 s. onTick shows the remaining whole seconds by integer
     * division, so 45300 ms left reads "45 s".
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1 * 1000) {
        @Override
        public void onTick(long l) {
            if (!isFinishing()) {
                tvGetCode.setEnabled(false);
                tvGetCode.setText("还剩" + l / 1000 + " s");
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


    /**
     * Called on a failed send and in onDestroy, so no further ticks or onFinish touch the button
     * after either.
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
