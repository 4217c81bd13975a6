/*
 * Pays either an existing order or a shop transfer of an amount the user types, and orderId alone
 * decides which. The show overloads put the extras, getIntentData reads them back, and initView
 * and the pay button both branch on orderId being null. The button sends a request through the
 * injected OrderPresenter. The presenter answers through payOrderResult, payTransferResult or
 * loadDataError, and the first two hand the server's payment fields to pay. pay runs the Alipay or
 * WeChat SDK according to paymentMethod, which the two payment rows share with it. A definite
 * success or failure replaces this screen with GoodsPayResultActivity.
 */
package com.elvitra.housekeeper.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elvitra.housekeeper.CreateOrderMutation;
import com.elvitra.housekeeper.CreateTransferMutation;
import com.elvitra.housekeeper.PayOrderMutation;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.RetrieveGoodsDetailInfoQuery;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.type.CreateTransferInput;
import com.elvitra.housekeeper.type.PAYMENTMETHOD;
import com.elvitra.housekeeper.ui.presenter.impl.order.OrderPresenter;
import com.elvitra.housekeeper.ui.view.IOrderView;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;

import org.jetbrains.annotations.NotNull;

/**
 * Pays an order, or pays a shop an amount the user enters, by Alipay or WeChat Pay; the result
 * page then takes this screen's place.
 */
public class GoodsPayOrderActivity extends BaseMvpActivity<OrderPresenter> implements IOrderView {

    /**
     * Set when paying an order; otherwise shopId is set and the amount is entered.
     */
    private String orderId;
    /**
     * Only displayed, as "¥" plus the text in initView; payOrder sends just the order id, so the
     * server decides the charged sum.
     */
    private String amount;
    private String shopId;
    /**
     * Starts as ALIPAY and is changed only by the two row listeners. pay reads it when the server
     * reply arrives, so the SDK run is whichever method is selected at that moment.
     */
    private PAYMENTMETHOD paymentMethod = PAYMENTMETHOD.ALIPAY;

    private EditText etAmount;

    /**
     * Order mode: a non-null orderId makes the screen show the fixed amount and call payOrder.
     */
    public static void show(Activity activity, String orderId, String amount) {
        Intent intent = new Intent(activity, GoodsPayOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("amount", amount);
        activity.startActivity(intent);
    }

    /**
     * Transfer mode: only shopId is sent, so orderId and amount read back as null and the amount
     * must be typed.
     */
    public static void show(Activity activity, String shopId) {
        Intent intent = new Intent(activity, GoodsPayOrderActivity.class);
        intent.putExtra("shopId", shopId);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Absent extras come back as null, and a null orderId is what selects transfer mode.
        orderId = getIntent().getStringExtra("orderId");
        amount = getIntent().getStringExtra("amount");
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_pay_order;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("支付");
        etAmount = findViewById(R.id.et_amount);
        // Exactly one of the fixed amount text and the amount field is made visible.
        if (orderId != null) {
            TextView tvAmount = findViewById(R.id.tv_amount);
            tvAmount.setText(String.format("¥%s", amount));
            tvAmount.setVisibility(View.VISIBLE);
        } else {
            etAmount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        CheckBox cbAlipay = findViewById(R.id.cb_alipay);
        CheckBox cbWechat = findViewById(R.id.cb_wechat);
        // Clicks are taken on the whole row, and each handler sets both boxes so that exactly one
        // stays checked after either row is tapped.
        findViewById(R.id.rl_alipay).setOnClickListener(v -> {
            paymentMethod = PAYMENTMETHOD.ALIPAY;
            cbAlipay.setChecked(true);
            cbWechat.setChecked(false);
        });
        findViewById(R.id.rl_we_chat).setOnClickListener(v -> {
            paymentMethod = PAYMENTMETHOD.WXPAY;
            cbAlipay.setChecked(false);
            cbWechat.setChecked(true);
        });
        findViewById(R.id.btn_pay).setOnClickListener(v -> {
            // A click that isFastDoubleClick flags is dropped, so a quick second tap does not send
            // a second request.
            if (ViewUtil.isFastDoubleClick()) return;
            if (orderId != null) {
                // The loading view stays up until pay or loadDataError hides it.
                ViewUtil.showDefaultLoading(this);
                mPresenter.payOrder(orderId, paymentMethod);
                return;
            }
            double total;
            try {
                // Empty or non-numeric text throws and becomes 0, which the next check rejects.
                // For example, "" gives 0 and a toast, "-5" also gets a toast, and "12.5" passes
                // as 12.5.
                total = Double.parseDouble(etAmount.getText().toString().trim());
            } catch (NumberFormatException e) {
                total = 0;
            }
            if (total <= 0) {
                ToastUtil.showToast("请输入正确的金额");
                return;
            }
            ViewUtil.showDefaultLoading(this);
            // The payer is the signed-in user's id from the stored config, the payee is the shopId
            // extra, and totalFee is the parsed double.
            mPresenter.payTransferShop(CreateTransferInput.builder()
                    .payer(ConfigUtil.getConfig().getUserInfo().getId())
                    .payee(shopId)
                    .totalFee(total)
                    .paymentMethod(paymentMethod)
                    .build());
        });
    }

    @Override
    public void payOrderResult(PayOrderMutation.PayOrder payOrder) {
        // Both result callbacks pass the same seven fields. The Alipay branch of pay uses only
        // alipayInfo, and the WeChat branch uses the rest.
        pay(payOrder.alipayInfo(), payOrder.appid(), payOrder.partnerid(), payOrder.prepayid(),
                payOrder.noncestr(), payOrder.timestamp(), payOrder.sign());
    }

    @Override
    public void payTransferResult(CreateTransferMutation.CreateTransfer transfer) {
        pay(transfer.alipayInfo(), transfer.appid(), transfer.partnerid(), transfer.prepayid(),
                transfer.noncestr(), transfer.timestamp(), transfer.sign());
    }

    /**
     * Runs the chosen pay SDK with what the server prepared, as sending a red packet does.
     */
    private void pay(String alipayInfo, String appid, String partnerid, String prepayid, String noncestr,
                     Long timestamp, String sign) {
        // Loading is hidden before the SDK takes over the screen.
        ViewUtil.hideLoading();
        if (paymentMethod == PAYMENTMETHOD.ALIPAY) {
            // Success and error both finish this screen in favour of the result page. "Dealing"
            // and cancel only toast, which leaves this screen open so the user can press pay
            // again.
            new Alipay(this, alipayInfo, new Alipay.AlipayResultCallBack() {
                @Override
                public void onSuccess() {
                    GoodsPayResultActivity.showAndFinishSelf(GoodsPayOrderActivity.this, true);
                }

                @Override
                public void onDealing() {
                    ToastUtil.showToast("支付处理中...");
                }

                @Override
                public void onError(int error_code) {
                    GoodsPayResultActivity.showAndFinishSelf(GoodsPayOrderActivity.this, false);
                }

                @Override
                public void onCancel() {
                    ToastUtil.showToast("支付取消");
                }
            }).doPay();
        } else {
            // Builds the JSON string the WXPay helper parses. package is always "Sign=WXPay", and
            // the Long timestamp is written as text through %s.
            String wxPayJson = String.format("{\"appid\":\"%s\",\"partnerid\":\"%s\",\"prepayid\":\"%s\"," +
                            "\"package\":\"%s\",\"noncestr\":\"%s\",\"timestamp\":\"%s\",\"sign\":\"%s\"}",
                    appid, partnerid, prepayid, "Sign=WXPay", noncestr, timestamp, sign);
            // Init runs on every WeChat payment, before getInstance, with the application context
            // rather than this activity.
            WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID");
            // The WeChat callback has no "dealing" case, so every outcome is success, error or
            // cancel.
            WXPay.getInstance().doPay(wxPayJson, new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    GoodsPayResultActivity.showAndFinishSelf(GoodsPayOrderActivity.this, true);
                }

                @Override
                public void onError(int error_code) {
                    GoodsPayResultActivity.showAndFinishSelf(GoodsPayOrderActivity.this, false);
                }

                @Override
                public void onCancel() {
                    ToastUtil.showToast("支付取消");
                }
            });
        }
    }

    @Override
    public void loadDataError(String cause) {
        ViewUtil.hideLoading();
        ToastUtil.showToast(cause);
    }

    @Override
    public void showNetErrorMsg(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    /**
     * The remaining IOrderView callbacks are empty, since this screen only asks the presenter for
     * payment requests.
     */
    @Override
    public void createOrderResult(CreateOrderMutation.Order order) {
    }

    @Override
    public void initAddress(@NotNull String addressId, @NotNull String name, @NotNull String phone,
                            @NotNull String province, @NotNull String city, @NotNull String address) {
    }

    @Override
    public void initProductView(RetrieveGoodsDetailInfoQuery.Product product) {
    }

    @Override
    public void initShopView(RetrieveGoodsDetailInfoQuery.Shop shop) {
    }
}
