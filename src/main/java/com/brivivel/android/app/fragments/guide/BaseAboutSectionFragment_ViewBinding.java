/*
 * Binds the about fragment's WebView from the inflated layout by id, and clears that field again
 * on unbind.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class BaseAboutSectionFragment_ViewBinding implements Unbinder {
  private BaseAboutSectionFragment target;

  public BaseAboutSectionFragment_ViewBinding(BaseAboutSectionFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no web_view id, so such a layout fails at bind
    // time.
    target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'",
        WebView.class);
  }

  @Override
  public void unbind() {
    BaseAboutSectionFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
