/*
 * A menu whose buttons each open a publishing or lookup screen; it holds no state and loads
 * nothing. Purchase requests and quote requests share PublishRFQAndQuoteActivity and are told
 * apart by its boolean flag.
 */
package com.elvitra.housekeeper.ui.home;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.ui.circle.AddVideoActivity;
import com.elvitra.housekeeper.ui.circle.PublishCircleActivity;

/**
 * The publish hub: a purchase request, a quote request, a circle post, a video, or a VIN lookup.
 */
public class PublishActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("发布");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // true opens the purchase-request (RFQ) form, and false on the next line opens the quote
        // form.
        findViewById(R.id.btn_publish_rfq).setOnClickListener(v -> PublishRFQAndQuoteActivity.show(this, true));
        findViewById(R.id.btn_publish_quote).setOnClickListener(v -> PublishRFQAndQuoteActivity.show(this, false));
        findViewById(R.id.btn_publish_circle).setOnClickListener(v -> startActivity(PublishCircleActivity.class));
        findViewById(R.id.btn_add_video).setOnClickListener(v -> startActivity(AddVideoActivity.class));
        findViewById(R.id.btn_vin).setOnClickListener(v -> startActivity(VinActivity.class));
    }
}
