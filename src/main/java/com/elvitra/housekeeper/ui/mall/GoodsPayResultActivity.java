/*
 * Shows the outcome of a payment as text coloured by result. It is opened only through
 * showAndFinishSelf, which also closes the calling screen, so back and the done button both leave
 * without returning to payment.
 */
package com.elvitra.housekeeper.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseActivity;

/**
 * Says whether a payment went through; it takes the place of the paying screen.
 */
public class GoodsPayResultActivity extends BaseActivity {

    private boolean success;

    /**
     * startActivity comes before finish, so the caller is still alive when it launches the result
     * page.
     */
    public static void showAndFinishSelf(Activity activity, boolean success) {
        Intent intent = new Intent(activity, GoodsPayResultActivity.class);
        intent.putExtra("success", success);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing extra reads as false, so the page then reports failure.
        success = getIntent().getBooleanExtra("success", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_pay_result;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("支付结果");
        TextView tvResult = findViewById(R.id.tv_result);
        tvResult.setText(success ? "支付成功" : "支付失败");
        // Success uses the text_link colour and failure uses red.
        tvResult.setTextColor(getResources().getColor(success ? R.color.text_link : R.color.red));
        findViewById(R.id.btn_done).setOnClickListener(v -> finish());
    }
}
