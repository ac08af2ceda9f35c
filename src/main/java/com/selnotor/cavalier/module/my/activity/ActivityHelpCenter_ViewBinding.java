package com.selnotor.cavalier.module.my.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;

public class ActivityHelpCenter_ViewBinding implements Unbinder {
  private ActivityHelpCenter target;

  public ActivityHelpCenter_ViewBinding(ActivityHelpCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityHelpCenter_ViewBinding(ActivityHelpCenter target, View source) {
    this.target = target;

    target.mWebView = x.b_2.a(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mRootLayout = x.b_2.a(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mPbProgressBar = x.b_2.a(source, R.id.pb_progressBar, "field 'mPbProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivityHelpCenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRootLayout = null;
    target.mPbProgressBar = null;
  }
}
