/*
 * Contact screen showing two messaging accounts and a call button, in one of two looks chosen by
 * the isGiftModel extra, which picks the header image and the title. Views and click handlers are
 * bound through ButterKnife annotations. Each click passes a fixed value to ApkUtil, which opens
 * the matching app or dials.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.ui.view.ICopyView;
import com.elvitra.housekeeper.utils.ApkUtil;
import com.elvitra.housekeeper.widgets.CommButton;

public class ContactActivity extends BaseActivity implements ICopyView {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_shop_qq)
    TextView tvShopQq;
    @BindView(R.id.tv_shop_go)
    TextView tvQqGo;
    @BindView(R.id.tv_shop_wechat)
    TextView tvShopWechat;
    @BindView(R.id.tv_wechat_go)
    TextView tvWechatGo;
    @BindView(R.id.call_phone)
    CommButton callPhone;

    /**
     * Defaults to false; getIntentData passes the current value as the fallback, so a missing
     * extra keeps it false.
     */
    boolean isGiftModel;

    public static void show(Activity activity, boolean isGiftModel) {
        Intent intent = new Intent(activity, ContactActivity.class);
        intent.putExtra("isGiftModel", isGiftModel);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

        isGiftModel = getIntent().getBooleanExtra("isGiftModel", isGiftModel);
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the image and the title depend on the flag; the contact values below are the same
        // in both modes.
        ivImage.setImageResource(isGiftModel ? R.drawable.ic_bg_liping : R.drawable.ic_bg_yilanjian);
        mTitle.setTitleGoBack(isGiftModel ? "礼品在线" : "疑难件");
        tvShopQq.setText("100000001");
        tvShopWechat.setText("example_wechat");
    }

    @OnClick(R.id.tv_shop_go)
    public void onTvQqGoClicked() {
        // This value must stay equal to the text set in initView, so that the shown account and
        // the opened one match.
        ApkUtil.skipToQQ(this, "100000001");
    }

    @OnClick(R.id.tv_wechat_go)
    public void onTvWechatGoClicked() {
        // Same rule as the other handler: this must match the text put in tvShopWechat.
        ApkUtil.skipToWX(this, "example_wechat");
    }

    @OnClick(R.id.call_phone)
    public void onCallPhoneClicked() {
        ApkUtil.callPhone("000-000000000");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }
}
