/*
 * Shows a web page inside the app. Callers open it through the /rider/h5 router path, passing a
 * URL and an optional title as extras. initView binds the views, builds the toolbar, wraps the
 * WebView in the JavaScript bridge helpers, applies settings and clients, then loads the URL. Back
 * presses from the toolbar or the hardware key step back through the WebView history before
 * leaving the screen. The two clients drive the shared progress bar and may replace the toolbar
 * title, while the lifecycle methods pause, resume and finally destroy the WebView.
 */
package com.selnotor.cavalier.module.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.base.activity.ActivityBase;
import com.selnotor.cavalier.view.ViewCustomToolBar;

import app.web.WebHelper;
import app.webplugin.WebConfig;
import et.BridgeHelper;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 加载H5页面的界面
 */
@Route(path = "/rider/h5")
public class H5Activity extends ActivityBase {

    /**
     * Also the intent extra key under which start stores the URL and initView reads it back, so
     * both must keep using it.
     */
    private static final String TAG = H5Activity.class.getSimpleName();
    private WebHelper jsBridge;
    private BridgeHelper bridgeHelper;
    /**
     * Kept from the launch intent so onRefresh can reload the same address; when no URL extra was
     * given it is null and nothing is loaded.
     */
    private String url;
    private ViewCustomToolBar toolBar;

    //通过路由打开H5页面，url和标题作为参数传递
    public static void start(Context context, String title, String url) {
        // The title travels under "h5_activity"; navigation(context) asks the router to start the
        // activity registered under /rider/h5, which is this class.
        ARouter.getInstance().build("/rider/h5").withString(TAG, url).withString("h5_activity", title).navigation(context);
    }

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.pb_progressBar)
    ProgressBar mPbProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(View contentView) {
        // Must run first: it assigns mWebView and mPbProgressBar, which the toolbar back handler,
        // the bridge setup and the settings all use.
        ButterKnife.bind(this, contentView);
        //取出跳转过来的携带参数
        url = getIntent().getStringExtra(TAG);
        String title = getIntent().getStringExtra("h5_activity");
        //初始化toolbar
        initToolbar();
        // initToolbar has to run before this, since toolBar is null until then; an empty or
        // missing title keeps the toolbar default, and onReceivedTitle may still replace it later.
        if (!TextUtils.isEmpty(title)) {
            toolBar.setTitle(title);
        }
        initJsBridge();
        initContentContainer();
        // Loading comes after the settings and clients are set, so the first page already loads
        // without cache and reports its progress.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * 初始化Webview的字体,顯示,加載,緩存..等相關的設置
     */
    private void initContentContainer() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setSupportZoom(false);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // Every load goes to the network rather than the HTTP cache, so onRefresh fetches a fresh
        // copy.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        // pauseTimers is process-wide and stops JavaScript timers for every WebView, so onResume
        // must call resumeTimers to undo it.
        mWebView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mWebView.onResume();
        mWebView.resumeTimers();
        super.onResume();
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        toolBar = new ViewCustomToolBar(this);
        setCustomTitleBar(toolBar);
        toolBar.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one history entry while there is one; only on the first page does the
                // back button close the activity.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    /**
     * 释放WebView
     */
    private void releaseWebView() {
        if (mWebView != null) {
            // The WebView is detached from its parent before destroy, so the view hierarchy no
            // longer holds a destroyed view.
            ViewGroup view = (ViewGroup) mWebView.getParent();
            if (view != null) {
                view.removeView(mWebView);
            }
            mWebView.pauseTimers();
            // Clearing the clients stops late callbacks from touching the progress bar or toolbar
            // of the finished activity; nulling the field makes a second call do nothing.
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * 初始化JsBridge
     */
    private void initJsBridge() {
        // Both plugins are registered on the helper before it is handed to BridgeHelper; the
        // fields keep these objects for the activity's lifetime.
        jsBridge = new WebHelper(mWebView);
        jsBridge.addPlugin(WebConfig.createDefault());
        jsBridge.addPlugin(WebConfig.createForContext(this));
        bridgeHelper = new BridgeHelper(jsBridge);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            // Returning true consumes the key so the activity is not finished; with no history the
            // default handling runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads the URL from the launch intent, not whichever page the user has navigated to
        // since.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * 设置了WebView的请求客户端，主要是用于当打开新链接时，使用当前的WebView继续加载显示，而不会继续调用系统浏览器及对网页加载状态进行监控
     */
    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The default answer is false, so links load in this WebView rather than in an
            // external browser.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mPbProgressBar.setVisibility(View.VISIBLE);//开始加载页面
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mPbProgressBar.setVisibility(View.GONE);//加载完成
            Log.e("newProgress", "onPageFinished");
            super.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Returning the default null lets WebView fetch each resource from the network itself.
            return super.shouldInterceptRequest(view, request);
        }
    };
    /**
     * 是WebView的UI事件辅助类，比如加载网页页面，进行HTML5定位等
     */
    WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        /*
		 * 不创建新窗体
		 */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.e("newProgress", "" + newProgress);
            // At 100 the bar is hidden, matching onPageFinished; lower values update it, so 40
            // draws it 40 percent full while its max stays at the default 100.
            if (newProgress == 100) {
                mPbProgressBar.setVisibility(View.GONE);//加载完成
            } else {
                mPbProgressBar.setProgress(newProgress);//更新进度
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Titles that are just part of the URL (as when a page has no title tag) are ignored,
            // keeping the title passed in. getUrl can be null here, so it is checked first.
            String currentUrl = mWebView.getUrl();
            // Example: for a page at .../help.html with no title tag, a reported title "help.html"
            // is contained in the URL and ignored, while a real title such as "Rules" replaces the
            // toolbar text.
            if (title != null && (currentUrl == null || !currentUrl.contains(title))) {
                toolBar.setTitle(title);
            }
            super.onReceivedTitle(view, title);
        }
    };
}
