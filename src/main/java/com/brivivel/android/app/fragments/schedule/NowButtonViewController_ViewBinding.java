/*
 * Binds the controller's vToolbar to the toolbar id under a root view, failing at once if the view
 * is missing or not a Toolbar. unbind nulls the field, and a second unbind throws.
 */
package com.brivivel.android.app.fragments.schedule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class NowButtonViewController_ViewBinding implements Unbinder {
  private NowButtonViewController target;

  @UiThread
  public NowButtonViewController_ViewBinding(NowButtonViewController target, View source) {
    this.target = target;

    target.vToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'vToolbar'"), R.id.toolbar, "field 'vToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowButtonViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so a repeat call is caught above.
    this.target = null;

    target.vToolbar = null;
  }
}
