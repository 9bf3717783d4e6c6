/*
 * Binds NewsDetailsFragment's three view fields to an inflated view tree and releases them again.
 * The constructor looks up each id and casts the view to the field's type, failing with the field
 * name in the message if the view is missing or has the wrong class. unbind nulls the fields and
 * the stored target.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.CustomMultilineCollapsingToolbarLayout;

public class NewsDetailsFragment_ViewBinding implements Unbinder {
  private NewsDetailsFragment target;

  public NewsDetailsFragment_ViewBinding(NewsDetailsFragment target, View source) {
    this.target = target;

    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'", WebView.class);
    target.collapsingToolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'collapsingToolbarLayout'"), R.id.title, "field 'collapsingToolbarLayout'", CustomMultilineCollapsingToolbarLayout.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NewsDetailsFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
  }
}
