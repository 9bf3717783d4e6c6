/*
 * Binds the title TextView from the inflated view after the parent binding has run. On unbind it
 * clears that view before handing off to the parent's unbind.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class AboutDetailsFragment_ViewBinding extends BaseAboutSectionFragment_ViewBinding {
  private AboutDetailsFragment target;

  public AboutDetailsFragment_ViewBinding(AboutDetailsFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredView throws if R.id.title is missing from the layout, and castView throws if
    // that view is not a TextView. The quoted field name appears in those error messages.
    target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'mTitleView'"), R.id.title, "field 'mTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutDetailsFragment target = this.target;
    // The target is nulled right after this check, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;

    super.unbind();
  }
}
