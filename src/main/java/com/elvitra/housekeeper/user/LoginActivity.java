/*
 * Login screen that collects a mobile number, a password and a role picked from a dialog, checks
 * them, shows a loading dialog and passes them to the presenter. The register and forgot-password
 * links open their own screens. A mobile supplied in the launch intent extras pre-fills the field.
 * On success it opens MainActivity and finishes; an error is shown as a toast.
 */
package com.elvitra.housekeeper.user;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.presenter.impl.user.LoginPresenter;
import com.elvitra.housekeeper.ui.view.ILoginView;
import com.elvitra.housekeeper.utils.EmptyUtil;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements ILoginView {

    @BindView(R.id.btn_login)
    CommButton btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @BindView(R.id.input_mobile)
    CommInputLayout inputMobile;
    @BindView(R.id.input_pwd)
    CommInputLayout inputPwd;
    @BindView(R.id.input_role)
    CommInputLayout inputRole;
    /**
     * Null until a role is chosen in the dialog; the login click checks it before anything is
     * sent.
     */
    private String mSelectRole;

    @Override
    protected void initView() {
        super.initView();
        // Extras exist only when the launcher put some, and even then the "mobile" key may be
        // absent.
        if (getIntent().getExtras() != null) {
            String mobile = getIntent().getExtras().getString("mobile");
            inputMobile.setContent(mobile);
        }

        inputRole.setOnClickListener(view -> {
            // The arrays are parallel: the dialog shows the labels, and the same index picks the
            // code passed to the presenter. For example, which = 1 shows 商户 and stores MERCHANT.
            String[] roles = new String[]{"汽修厂", "商户"};
            String[] roleString = new String[]{"CUSTOMER", "MERCHANT"};
            new AlertDialog.Builder(this).setTitle("请选择登录角色")
                    .setItems(roles, (dialog, which) -> {
                        mSelectRole = roleString[which];
                        inputRole.setContent(roles[which]);
                    }).show();

        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_find_pwd})
    public void onViewClicked(View view) {
        // Repeat clicks in quick succession are dropped here, on top of the debouncing listener
        // installed by the binding.
        if (ViewUtil.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                // Checks run in order: mobile and password present, then role chosen, then a
                // numeric mobile. The first failure shows its own toast and stops.
                if (TextUtils.isEmpty(inputMobile.getContent()) || TextUtils.isEmpty(inputPwd.getContent())) {
                    ToastUtil.showToast("请输入账号和密码");
                    return;
                }
                if (EmptyUtil.isEmptyToToast(mSelectRole, "请选择登录角色")) {
                    return;
                }
                // A non-numeric mobile is rejected before the loading dialog is shown.
                long mobile;
                try {
                    mobile = Long.parseLong(inputMobile.getContent());
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入正确的账号");
                    return;
                }
                ViewUtil.showLoading(this, "登录中...");
                mPresenter.login(mobile, inputPwd.getContent(),mSelectRole);
                break;
            // The register and forgot-password links skip every input check and only open their
            // screens.
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_find_pwd:
                startActivity(FindPasswordActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoginError(String errMsg) {
        ViewUtil.showToast(errMsg);
    }

    @Override
    public void onLoginSuccess() {
        // The login screen is finished so that going back from MainActivity does not return here.
        startActivity(MainActivity.class);
        finish();
    }
}
