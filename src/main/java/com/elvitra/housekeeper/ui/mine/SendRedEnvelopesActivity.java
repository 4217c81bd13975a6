/*
 * Collects a red packet's total amount, count and remark, and sends them with the chosen payment
 * method to the presenter. The returned payment data then goes to either the Alipay SDK or the
 * WeChat Pay SDK. The pay button runs isCheck, which parses and validates the inputs into the
 * total and number fields, and only then calls sendRedPacket. The SDK is chosen from the checkbox
 * state when the result arrives, while the server receives paymentMethod. The two row click
 * handlers keep these two in step.
 */
package com.elvitra.housekeeper.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.SendRedPacketMutation;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.type.PAYMENTMETHOD;
import com.elvitra.housekeeper.ui.mall.GoodsPayResultActivity;
import com.elvitra.housekeeper.ui.presenter.impl.mine.SendRedPackagesPresenter;
import com.elvitra.housekeeper.ui.view.ISendRedPackageView;
import com.elvitra.housekeeper.utils.EmptyUtil;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.elvitra.housekeeper.widgets.CommButton;
import com.elvitra.housekeeper.widgets.CommInputLayout;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;

public class SendRedEnvelopesActivity extends BaseMvpActivity<SendRedPackagesPresenter> implements ISendRedPackageView {

    @BindView(R.id.input_total)
    CommInputLayout inputTotal;
    @BindView(R.id.input_number)
    CommInputLayout inputNumber;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark_tip)
    TextView tvRemarkTip;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.btn_pay)
    CommButton btnPay;
    @BindView(R.id.rl_we_chat)
    RelativeLayout rlWeChat;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;

    /**
     * Set only by isCheck, and read by the pay handler right after a check passes.
     */
    private int total;
    private int number;
    /**
     * Starts as Alipay and changes only when the WeChat row or the Alipay row is tapped.
     */
    private PAYMENTMETHOD paymentMethod = PAYMENTMETHOD.ALIPAY;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, SendRedEnvelopesActivity.class));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mTitle.setTitleGoBack("红包");
    }

    /**
     * Checks in order: amount, count, count against amount, remark. Each failure shows a toast and
     * stops. Text that Integer.parseInt cannot read, non-numeric or out of range, is refused.
     */
    private boolean isCheck() {
        if (EmptyUtil.isEmptyToToast(inputTotal.getContent(), "请输入红包金额")) {
            return false;
        }

        try {
            total = Integer.parseInt(inputTotal.getContent());
        } catch (NumberFormatException e) {
            ViewUtil.showToast("请输入正确的红包金额");
            return false;
        }
        if (total <= 0) {
            ViewUtil.showToast("请输入正确的红包金额");
            return false;
        }

        if (EmptyUtil.isEmptyToToast(inputNumber.getContent(), "请输入红包数量")) {
            return false;
        }

        try {
            number = Integer.parseInt(inputNumber.getContent());
        } catch (NumberFormatException e) {
            ViewUtil.showToast("请输入正确的红包数量");
            return false;
        }
        if (number <= 0) {
            ViewUtil.showToast("请输入正确的红包数量");
            return false;
        }

        // Allows at most ten packets per unit of total. For example, a total of 5 allows up to 50
        // packets, and 51 is refused.
        if (number > total * 10) {
            ViewUtil.showToast("单个红包金额过小");
            return false;
        }

        if (EmptyUtil.isEmptyToToast(etRemark.getText().toString(), "请输入备注")) {
            return false;
        }

        return true;
    }

    @Override
    protected void initEvent() {
        btnPay.setOnClickListener(v -> {
            // Returns early when ViewUtil.isFastDoubleClick reports true, before any validation or
            // request.
            if (ViewUtil.isFastDoubleClick())
                return;

            if (isCheck()) {
                ViewUtil.showLoading(this, "");
                mPresenter.sendRedPacket(paymentMethod, etRemark.getText().toString(), number, total);
            }
        });

        rlWeChat.setOnClickListener(v -> {
            // Each row handler sets the method and sets both checkboxes, so after any row tap
            // exactly one box is checked.
            paymentMethod =  PAYMENTMETHOD.WXPAY;
            cbAlipay.setChecked(false);
            cbWechat.setChecked(true);
        });

        rlAlipay.setOnClickListener(v -> {
            paymentMethod = PAYMENTMETHOD.ALIPAY;
            cbAlipay.setChecked(true);
            cbWechat.setChecked(false);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_red_envelopes;
    }

    @Override
    public void loadError(String msg) {
        ViewUtil.showToast(msg);
    }

    @Override
    public void sendRedPacketResult(SendRedPacketMutation.SendRedPacket data) {
        // The SDK is chosen by checkbox, not by paymentMethod. If neither box is checked, nothing
        // is launched.
        if (cbAlipay.isChecked()) {
            doAlipay(data.alipayInfo());
        } else if (cbWechat.isChecked()) {
            // Builds the JSON that the WeChat helper expects from the server's fields. The package
            // value is the fixed text Sign=WXPay, and every value is written as a quoted string,
            // including timestamp.
            String wxPayJson = String.format("{\"appid\":\"%s\",\"partnerid\":\"%s\",\"prepayid\":\"%s\"," +
                            "\"package\":\"%s\",\"noncestr\":\"%s\",\"timestamp\":\"%s\",\"sign\":\"%s\"}"
                    , data.appid(), data.partnerid(), data.prepayid(), "Sign=WXPay", data.noncestr(), data.timestamp(), data.sign());
            doWXPay(wxPayJson);
        }
    }

    private void doWXPay(String payData) {
        // init runs again on every WeChat payment, before getInstance is used.
        WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID");
        WXPay.getInstance().doPay(payData, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("支付成功");
                // A successful payment closes this screen.
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 each show their own toast. Any other code shows nothing.
                switch (error_code) {
                    case 1:
                        ToastUtil.showToast("未安装微信或微信版本过低");
                        break;
                    case 2:
                        ToastUtil.showToast("参数错误");
                        break;
                    case 3:
                        ToastUtil.showToast("支付失败");
                        break;
                }
            }

            @Override
            public void onCancel() {
                ToastUtil.showToast("支付取消");
            }
        });
    }

    private void doAlipay(String payData) {
        // doPay is called on the new Alipay object right away, and its outcome comes back through
        // these callbacks.
        new Alipay(this, payData, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("支付成功");
                finish();
            }

            @Override
            public void onDealing() {
                // A pending result only shows a toast, and the screen stays open.
                ToastUtil.showToast("支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                // Every Alipay error opens the pay result screen with false before any toast is
                // shown.
                GoodsPayResultActivity.showAndFinishSelf(SendRedEnvelopesActivity.this, false);

                // Unlike the WeChat path, an unknown code here still gets a generic toast through
                // the default branch.
                switch (error_code) {
                    case 1:
                        ToastUtil.showToast("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        ToastUtil.showToast("支付错误:支付失败");
                        break;
                    case 3:
                        ToastUtil.showToast("支付失败:网络连接错误");
                        break;
                    default:
                        ToastUtil.showToast("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                ToastUtil.showToast("支付取消");
            }
        }).doPay();
    }
}
