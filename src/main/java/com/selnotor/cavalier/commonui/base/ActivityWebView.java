/*
 * Web page screen built on ActivityBase. initView reads the URL from the KEY_URL extra, finds the
 * WebView in the inflated content layout, and loads the page only when both the view and a
 * non-empty URL exist.
 */
package com.selnotor.cavalier.commonui.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selnotor.cavalier.commonui.base.activity.ActivityBase;

import com.selnotor.cavalier.R;

public class ActivityWebView extends ActivityBase {

    private static final String KEY_URL = "KEY_URL";

    private String url;

    private WebView webView;

    private ViewGroup rootView;

    @Override
    protected void initView(View view) {
        readUrlFromIntent();

        rootView = (ViewGroup) findViewById(R.id.root);

        initWebView();
        loadPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    private void initWebView() {
        // This findViewById is ActivityBase's override, which searches only the content view
        // inflated from getLayoutId, not the whole window.
        webView = (WebView) findViewById(R.id.webView);
    }

    private void loadPage() {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            // Cache mode, font size and JavaScript are configured only inside this branch, after
            // loadUrl, so nothing is configured when no URL was supplied.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setDefaultFontSize(16);
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    private void readUrlFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(KEY_URL);
        }
    }
}
