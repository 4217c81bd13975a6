/*
 * Shows one news article as HTML in a WebView, using the id and title passed as the intent extras
 * "newsId" and "title". initView sets the title bar and configures the WebView. It then asks
 * CircleModel for the article and loads its content when the result arrives, unless the activity
 * is already finishing. The back arrow first steps back through the WebView's own history and
 * closes the screen only when there is nothing left to go back to.
 */
package com.elvitra.housekeeper.ui.circle;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.elvitra.housekeeper.GetNewsDetailQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IInformationModel;
import com.elvitra.housekeeper.model.impl.CircleModel;
import com.elvitra.housekeeper.network.HttpObserver;

import io.reactivex.disposables.Disposable;

public class InformationDetailActivity  extends BaseActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;

    private String id;
    private String title;
    private final String mimeType = "text/html";
    private final String encoding = "utf-8";
    private IInformationModel iInformationModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // getExtras() is dereferenced directly, so the intent must carry extras; a missing key
        // yields a null id or title rather than an error here.
        id = getIntent().getExtras().getString("newsId");
        title = getIntent().getExtras().getString("title");
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack(title)
                .setLeftOnClickListener(v -> {
                    // Links followed inside the article add WebView history, so one tap undoes one
                    // navigation before the screen closes.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    }else{
                        finish();
                    }
                });

        iInformationModel = new CircleModel();
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//设置支持js
        // Network images are allowed, so pictures referenced by the article HTML are fetched.
        settings.setBlockNetworkImage(false);
        settings.setDefaultTextEncodingName("UTF-8");
        iInformationModel.getNewsDetail(id)
                .subscribe(new HttpObserver<GetNewsDetailQuery.NewsDetail>() {
                    @Override
                    public void onNext(GetNewsDetailQuery.NewsDetail data) {
                        // The response can arrive after the user has left the screen; the
                        // isFinishing check skips loading into a WebView whose activity is
                        // closing.
                        if (!isFinishing()) {
                            // loadDataWithBaseURL takes the HTML as-is, so '#' and '%' are not
                            // read as URL escapes; the mimeType and encoding fields are not
                            // used here.
                            mWebView.loadDataWithBaseURL(null, data.content(), "text/html", "UTF-8", null);
                        }
                    }
                    @Override
                    protected void onError(ErrorBean result) {

                    }
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
