/*
 * Shows one quote offer read back from JSON in the launching intent. It shows the shop's name and
 * cover, the price in yuan, the creation time, the description and every photo stacked at full
 * width. show serializes the offer with Gson and getIntentData rebuilds it, so initView depends on
 * getIntentData having run first. The injected CopyPresenter is never called here.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvitra.housekeeper.OffersQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.ui.presenter.impl.CopyPresenter;
import com.elvitra.housekeeper.ui.view.ICopyView;
import com.elvitra.housekeeper.utils.DateTools;
import com.elvitra.housekeeper.utils.DensityUtil;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.google.gson.Gson;

/**
 * One offer a shop made on the user's quote request: the shop, the price, when, what it says and
 * its photos. The offer travels as JSON, as quote requests do.
 */
public class OffersDetailsActivity extends BaseMvpActivity<CopyPresenter> implements ICopyView {

    private OffersQuery.Offer offer;

    public static void show(Activity activity, OffersQuery.Offer offer) {
        Intent intent = new Intent(activity, OffersDetailsActivity.class);
        // The offer travels as a single string extra, so Gson must carry every field initView
        // reads, shop and images included.
        intent.putExtra("offer", new Gson().toJson(offer));
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Rebuilds the offer from the "offer" extra that show wrote.
        offer = new Gson().fromJson(getIntent().getStringExtra("offer"), OffersQuery.Offer.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offers_details;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("报价详情");
        // Shop name and cover are optional. When there is no shop, those views keep their layout
        // defaults.
        if (offer.shop() != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(offer.shop().name());
            ImageLoaderManager.loadImage(this, offer.shop().cover(), findViewById(R.id.iv_shop_img));
        }
        ((TextView) findViewById(R.id.tv_price)).setText(offer.offerPrice() + "元");
        // createdAt is a numeric string that is parsed to long for DateTools. A non-numeric value
        // is logged and leaves tv_time as it was laid out.
        try {
            ((TextView) findViewById(R.id.tv_time)).setText(DateTools.getDateTime(Long.parseLong(offer.createdAt())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_desc)).setText(offer.description());
        if (offer.images() != null) {
            LinearLayout llImages = findViewById(R.id.ll_images);
            // Adds one ImageView per image URL, in list order, after any children ll_images
            // already has.
            for (String image : offer.images()) {
                ImageView imageView = new ImageView(this);
                // Adjusting view bounds with a WRAP_CONTENT height keeps each photo's aspect ratio
                // at full width.
                imageView.setAdjustViewBounds(true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Puts a gap of 10 dp, converted to pixels, above every photo, the first one
                // included.
                params.topMargin = DensityUtil.dip2px(this, 10);
                llImages.addView(imageView, params);
                ImageLoaderManager.loadImage(this, image, imageView);
            }
        }
    }
}
