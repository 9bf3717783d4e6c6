/*
 * Binds the post holder's message view and small text size after the superclass binds the header
 * fields. unbind clears the message field, then lets the superclass clear its own.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.TextView;

import app.util.CommonHelpers;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class AttachedPostViewHolder_ViewBinding extends TimeLineHeaderViewHolder_ViewBinding {
  private AttachedPostViewHolder target;

  public AttachedPostViewHolder_ViewBinding(AttachedPostViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws, naming the field, if the id is missing; castView throws if the view
    // is not a TextView.
    target.message = Utils.castView(Utils.findRequiredView(source, R.id.message_text_view, "field 'message'"), R.id.message_text_view, "field 'message'", TextView.class);
    // The dimension is read in pixels through CommonHelpers from the source view.
    target.positionAndCompanyTextSize = CommonHelpers.getContextDimensionPixelSize(source, R.dimen.text_small);
  }

  @Override
  public void unbind() {
    AttachedPostViewHolder target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;

    super.unbind();
  }
}
