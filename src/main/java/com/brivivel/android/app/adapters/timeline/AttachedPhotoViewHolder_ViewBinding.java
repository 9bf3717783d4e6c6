/*
 * Fills the photo holder's bound fields from its inflated view, after the superclass binds the
 * header fields. Each view is looked up by id as required and cast to the field's type, and the
 * two dimension fields are read as pixel sizes. unbind nulls these fields and then lets the
 * superclass clear its own.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.AspectRatioLayout;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class AttachedPhotoViewHolder_ViewBinding extends TimeLineHeaderViewHolder_ViewBinding {
  private AttachedPhotoViewHolder target;

  public AttachedPhotoViewHolder_ViewBinding(AttachedPhotoViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws, naming the field, if the id is missing; castView throws if the view
    // is of another class.
    target.mMessageTextView = Utils.castView(Utils.findRequiredView(source, R.id.message_text_view, "field 'mMessageTextView'"), R.id.message_text_view, "field 'mMessageTextView'", TextView.class);
    target.vMessageContainer = Utils.castView(Utils.findRequiredView(source, R.id.expandable_layout, "field 'vMessageContainer'"), R.id.expandable_layout, "field 'vMessageContainer'", ExpandablePanel.class);
    target.aspectRatioLayout = Utils.castView(Utils.findRequiredView(source, R.id.photo_frame, "field 'aspectRatioLayout'"), R.id.photo_frame, "field 'aspectRatioLayout'", AspectRatioLayout.class);
    target.mImageView = Utils.castView(Utils.findRequiredView(source, R.id.photo, "field 'mImageView'"), R.id.photo, "field 'mImageView'", RoundedImageView.class);
    // No cast is needed because the retry holder field is a plain View.
    target.mRetryHolder = Utils.findRequiredView(source, R.id.retry_holder, "field 'mRetryHolder'");
    target.mProgressWheel = Utils.castView(Utils.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel'"), R.id.progress_wheel, "field 'mProgressWheel'", MaterialProgressView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension into a whole number of pixels.
    target.positionAndCompanyTextSize = res.getDimensionPixelSize(R.dimen.text_small);
    target.textMargin = res.getDimensionPixelSize(R.dimen.margin_small);
  }

  @Override
  public void unbind() {
    AttachedPhotoViewHolder target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the bindings count as released.
    this.target = null;

    target.mMessageTextView = null;
    target.vMessageContainer = null;
    target.aspectRatioLayout = null;
    target.mImageView = null;
    target.mRetryHolder = null;
    target.mProgressWheel = null;

    super.unbind();
  }
}
