/*
 * Hosts one WebView created in code and loads the url extra that show puts into the intent.
 * JavaScript is on, links stay inside the view, and the view is destroyed with the screen.
 */
package com.elvitra.housekeeper.widgets.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A plain screen showing one web page (the user agreement, the home card pages). Links open in
 * the same view, and back goes back through the pages before it closes the screen.
 */
public class WebActivity extends AppCompatActivity {

    private static final String EXTRA_URL = "url";

    private WebView webView;

    public static void show(Activity activity, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link loads in this view instead of handing them to another
        // app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super; webView must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
}
