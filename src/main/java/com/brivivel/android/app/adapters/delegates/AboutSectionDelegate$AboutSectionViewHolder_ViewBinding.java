/*
 * Butter Knife binding that fills AboutSectionViewHolder's sectionTitle from the view with id text
 * and clears it again on unbind.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

public class AboutSectionDelegate$AboutSectionViewHolder_ViewBinding implements Unbinder {
  private AboutSectionDelegate.AboutSectionViewHolder target;

  public AboutSectionDelegate$AboutSectionViewHolder_ViewBinding(
      AboutSectionDelegate.AboutSectionViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no view with that id, and castView throws if the
    // view is not a TextView, so a wrong layout fails when the holder is created.
    target.sectionTitle = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'sectionTitle'"), R.id.text, "field 'sectionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutSectionDelegate.AboutSectionViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitle = null;
  }
}
