/*
 * A ButterKnife binding that finds the WebView and the ProgressLayout in the inflated view,
 * assigns them to the fragment and clears both on unbind.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    // Utils here is ButterKnife's helper, not the app's. A missing view or a view of another type
    // throws, and the quoted field name appears in that error.
    target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressLayout = Utils.castView(Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressLayout = null;
  }
}
