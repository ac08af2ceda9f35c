/*
 * Shows the online help pages in a WebView with a custom toolbar and a loading progress bar.
 * initView binds the views, builds the toolbar and sets up zoom, viewport, encoding, image
 * loading, storage, cache and window handling. It then attaches a WebHelper with two plugins,
 * installs the page clients and loads the help page. The toolbar back button and the hardware back
 * key both step back through the WebView history and leave the screen only when there is none.
 * onDestroy detaches and destroys the WebView before releasing the WebHelper.
 */
package com.selnotor.cavalier.module.my.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.view.ViewCustomToolBar;

import app.account.EmptyPresenter;
import app.base.BasePresenter;
import app.component.ActivityInjector;
import app.web.WebHelper;
import app.webplugin.WebConfig;

/**
 * <b>类名称：</b> ActivityHelpCenter<br>
 * <b>类描述：</b> ActivityHelpCenter 在线帮助的页<br>
 */
public class ActivityHelpCenter extends TbbBaseBindPresentActivity {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    @BindView(R.id.pb_progressBar)
    ProgressBar mPbProgressBar;
    /**
     * Built around mWebView in initWebHelper and released in onDestroy.
     */
    private WebHelper webHelper;
    EmptyPresenter presenter;
    /**
     * Created in initToolBar; each page title the WebView reports later replaces its title.
     */
    private ViewCustomToolBar toolBar;

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.injectHelpCenter(this);
    }

    public EmptyPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center_layout;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Must run before the setTitle call below, which uses the toolbar this creates.
        initToolBar();
        toolBar.setTitle(R.string.help_center);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(false);
        // With setUseWideViewPort, pages honour their viewport tag and are zoomed out to fit the
        // screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        initWebHelper();

        // Images load automatically only on KitKat and later; older versions leave them off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }


        configureStorage(webSettings);
        configureWindows(webSettings);

        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        // Loaded last, after both clients are set, so the first page's start, progress and title
        // events reach them.
        mWebView.loadUrl("http://docs.example/Manage/HelpCenter");
    }

    private void initWebHelper() {
        webHelper = new WebHelper(mWebView);
        // Both plugins go to the same helper; createForContext receives this activity.
        webHelper.addPlugin(WebConfig.createDefault());
        webHelper.addPlugin(WebConfig.createForContext(this));
    }

    private void configureWindows(WebSettings webSettings) {
        // Multiple-window support is off, while scripts may open windows without a user gesture.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private void initToolBar() {
        toolBar = new ViewCustomToolBar(this);
        setCustomTitleBar(toolBar);
        toolBar.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap walks back one history entry; only an empty history closes the
                // activity.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads inside this WebView, and returning true tells the WebView the load
            // was handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Shown on every page start and hidden in onPageFinished, so redirects and link taps
            // show it too.
            mPbProgressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mPbProgressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    };
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(s, callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // 针对多页面
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(mWebView);
            resultMsg.sendToTarget();

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.e("newProgress", newProgress + "");
            // newProgress runs from 0 to 100, which matches the ProgressBar's default maximum.
            mPbProgressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Replaces the fixed help_center title with each page's own title as it arrives.
            toolBar.setTitle(title);
            Log.e("newProgress", title);
            super.onReceivedTitle(view, title);
        }
    };

    private void configureStorage(WebSettings webSettings) {
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The app cache is kept in the application's cache directory.
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Only the back key is intercepted, and only while history exists; every other key goes to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is torn down before the helper built around it is released.
        releaseWebView();
        webHelper.release();
    }


    private void releaseWebView() {
        if (mWebView != null) {
            // Removed from its parent first, so the view hierarchy no longer holds it when destroy
            // runs.
            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }

            // pauseTimers affects every WebView in the process, not just this one.
            mWebView.pauseTimers();
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.destroy();
            // Nulled so that a later call finds nothing left to release.
            mWebView = null;
        }
    }


}
