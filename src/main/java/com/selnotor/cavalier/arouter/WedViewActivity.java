/*
 * Registered with ARouter under a route path, this activity inflates a layout holding a WebView
 * and loads the URL from the "url" string extra. It does nothing when either the view or the extra
 * is missing.
 */
package com.selnotor.cavalier.arouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.selnotor.cavalier.R;

@Route(path = "/rider/webView")
public class WedViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_layout);
        WebView webview = (WebView) findViewById(R.id.webview);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        if (webview != null && url != null) {
            webview.loadUrl(url);
        }
    }

}
