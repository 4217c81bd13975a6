/*
 * Shows an HTML article in a WebView under a title taken from the launching intent. initView uses
 * the title that getIntentData reads, builds a HomeModel and subscribes to its hot-detail request.
 * The back control first steps back through the WebView's history and closes the screen only when
 * no history is left.
 */
package com.elvitra.housekeeper.ui.home;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.elvitra.housekeeper.HotDetailQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IHotModel;
import com.elvitra.housekeeper.model.impl.HomeModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.HotRoute;

import io.reactivex.disposables.Disposable;

public class HotDetailActivity extends BaseActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;

    private String title;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // If the activity is started without extras, getExtras() returns null and this line
        // throws.
        title = getIntent().getExtras().getString("title");
    }

    @Override
    protected void initView() {
        mTitle.setTitleGoBack(title)
                .setLeftOnClickListener(v -> {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                });

        IHotModel hotModel = new HomeModel();

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true); // 设置js可用
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setDefaultTextEncodingName("UTF-8");

        // The request always asks for HotRoute.HOME, whatever the intent carried.
        hotModel.getHotDetail(HotRoute.HOME).subscribe(new HttpObserver<HotDetailQuery.Hot>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HotDetailQuery.Hot hot) {
                // A reply that arrives after finish() has been called is dropped. The content is
                // loaded as UTF-8 HTML with no base URL.
                if (!isFinishing()) {
                    mWebView.loadDataWithBaseURL(null, hot.content(), "text/html", "UTF-8", null);
                }
            }

            // Errors are ignored, so the page stays blank.
            @Override
            protected void onError(ErrorBean errorBean) {

            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_detail;
    }
}
