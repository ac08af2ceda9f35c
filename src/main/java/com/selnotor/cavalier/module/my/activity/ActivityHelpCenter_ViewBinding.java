/*
 * Binds ActivityHelpCenter's WebView, root layout and progress bar to the views with matching ids,
 * and nulls them on unbind. The one-argument constructor looks the views up in the window's decor
 * view. A second unbind throws because the target was already cleared.
 */
package com.selnotor.cavalier.module.my.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotor.cavalier.R;

public class ActivityHelpCenter_ViewBinding implements Unbinder {
  private ActivityHelpCenter target;

  public ActivityHelpCenter_ViewBinding(ActivityHelpCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityHelpCenter_ViewBinding(ActivityHelpCenter target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mPbProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressBar, "field 'mPbProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivityHelpCenter target = this.target;
    // Throws on a repeat call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only clears the field; destroying the WebView is left to the activity's releaseWebView.
    target.mWebView = null;
    target.mRootLayout = null;
    target.mPbProgressBar = null;
  }
}
