/*
 * Binds the app bar, the collapsing toolbar layout and the toolbar after the
 * BaseAboutSectionFragment binding has run. On unbind it nulls all three before the parent
 * unbinds.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.CustomMultilineCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

public class AboutSectionCollapsingToolbarFragment_ViewBinding extends BaseAboutSectionFragment_ViewBinding {
  private AboutSectionCollapsingToolbarFragment target;

  public AboutSectionCollapsingToolbarFragment_ViewBinding(AboutSectionCollapsingToolbarFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.appbar = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // In this layout, R.id.title must be a CustomMultilineCollapsingToolbarLayout. castView throws
    // if the layout puts any other view type under that id, and a missing id makes
    // findRequiredView throw first.
    target.collapsingToolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'collapsingToolbarLayout'"), R.id.title, "field 'collapsingToolbarLayout'", CustomMultilineCollapsingToolbarLayout.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AboutSectionCollapsingToolbarFragment target = this.target;
    // Once the target is cleared, any later unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.collapsingToolbarLayout = null;
    // Nulling the views drops the fragment's references to them, so they are no longer held
    // through the fragment after unbind.
    target.toolbar = null;

    super.unbind();
  }
}
