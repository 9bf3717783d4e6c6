/*
 * Fills the title and divider fields of a SectionViewHolder from its row layout, and releases them
 * on unbind.
 */
package com.brivivel.android.app.adapters.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class SectionViewHolder_ViewBinding implements Unbinder {
  private SectionViewHolder target;

  public SectionViewHolder_ViewBinding(SectionViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
    // No cast is needed here because the divider field is a plain View.
    target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    SectionViewHolder target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.dividerView = null;
  }
}
