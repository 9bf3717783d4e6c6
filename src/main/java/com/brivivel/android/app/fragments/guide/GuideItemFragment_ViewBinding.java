/*
 * Binds the toolbar view of a GuideItemFragment layout into the fragment's toolbar field and
 * clears it again on unbind.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class GuideItemFragment_ViewBinding implements Unbinder {
  private GuideItemFragment target;

  public GuideItemFragment_ViewBinding(GuideItemFragment target, View source) {
    this.target = target;

    // findRequiredView fails if the layout has no R.id.toolbar, and castView fails if that view is
    // not a Toolbar.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GuideItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
