/*
 * Binds the views of a DescriptionViewHolder from an inflated view tree and later releases them.
 * The constructor looks up five ids under source and writes them into the holder's fields. unbind
 * clears those fields and the stored target, so it must follow the constructor and may run only
 * once.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.brivivel.android.app.widget.FrameWebView;

public class DescriptionViewHolder_ViewBinding implements Unbinder {
  private DescriptionViewHolder target;

  public DescriptionViewHolder_ViewBinding(DescriptionViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source, so the layout must contain all
    // five ids for binding to succeed.
    target.vContainer = Utils.findRequiredView(source, R.id.description_layout, "field 'vContainer'");
    target.mDescriptionView = Utils.castView(Utils.findRequiredView(source, R.id.description_view, "field 'mDescriptionView'"), R.id.description_view, "field 'mDescriptionView'", FrameWebView.class);
    target.mExpandableDescriptionLayout = Utils.castView(Utils.findRequiredView(source, R.id.expandable_description_layout, "field 'mExpandableDescriptionLayout'"), R.id.expandable_description_layout, "field 'mExpandableDescriptionLayout'", ExpandablePanel.class);
    target.mDescriptionShadow = Utils.findRequiredView(source, R.id.description_shadow, "field 'mDescriptionShadow'");
    target.mDescriptionShowMore = Utils.findRequiredView(source, R.id.description_show_more, "field 'mDescriptionShowMore'");
  }

  @Override
  public void unbind() {
    DescriptionViewHolder target = this.target;
    // A second unbind fails here instead of nulling the fields of an already released holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContainer = null;
    target.mDescriptionView = null;
    target.mExpandableDescriptionLayout = null;
    target.mDescriptionShadow = null;
    target.mDescriptionShowMore = null;
  }
}
