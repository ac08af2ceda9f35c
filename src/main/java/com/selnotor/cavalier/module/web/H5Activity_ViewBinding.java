/*
 * Assigns the activity's WebView and ProgressBar by resource ID when ButterKnife binds, and clears
 * both references on unbind. The one-argument constructor searches the window's decor view. unbind
 * works once; a second call throws because the activity reference is already null.
 */
package com.selnotor.cavalier.module.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.selnotor.cavalier.R;

import butterknife.internal.Utils;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity activity;

  public H5Activity_ViewBinding(H5Activity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(H5Activity activity, View view) {
    this.activity = activity;

    activity.mWebView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'mWebView'", WebView.class);
    activity.mPbProgressBar = Utils.findRequiredViewAsType(view, R.id.pb_progressBar, "field 'mPbProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    H5Activity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mWebView = null;
    activity.mPbProgressBar = null;
  }
}
