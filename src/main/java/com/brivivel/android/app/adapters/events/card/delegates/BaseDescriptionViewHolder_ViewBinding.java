/*
 * Binds BaseDescriptionViewHolder fields to views in an inflated item through ButterKnife. The
 * constructor looks up each required view by id and stores it on the holder. unbind nulls those
 * fields once; a second call throws.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ExpandablePanel;

public class BaseDescriptionViewHolder_ViewBinding implements Unbinder {
  private BaseDescriptionViewHolder target;

  public BaseDescriptionViewHolder_ViewBinding(BaseDescriptionViewHolder target, View source) {
    this.target = target;

    // The quoted field name is the text that the lookup helper reports if the view with this id is
    // missing from the layout.
    target.vDescription = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'vDescription'", TextView.class);
    target.vShowMoreLayout = Utils.findRequiredView(source, R.id.expandable_layout_show_more, "field 'vShowMoreLayout'");
    target.vExpandablePanel = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'vExpandablePanel'", ExpandablePanel.class);
  }

  @Override
  public void unbind() {
    BaseDescriptionViewHolder target = this.target;
    // Clearing the stored target first means a repeated unbind reaches this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDescription = null;
    target.vShowMoreLayout = null;
    target.vExpandablePanel = null;
  }
}
