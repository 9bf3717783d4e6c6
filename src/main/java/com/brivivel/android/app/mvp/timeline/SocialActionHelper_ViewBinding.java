/*
 * Binds the like, reply and "more" views of a SocialActionHelper from a root view and clears them
 * again through ButterKnife's Unbinder. ButterKnife.bind finds this class by its name.
 */
package com.brivivel.android.app.mvp.timeline;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class SocialActionHelper_ViewBinding implements Unbinder {
  private SocialActionHelper target;

  public SocialActionHelper_ViewBinding(SocialActionHelper target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing from the layout, and castView fails if the view
    // is not a CheckedTextView.
    target.likeButton = Utils.castView(Utils.findRequiredView(source, R.id.likeButton, "field 'likeButton'"), R.id.likeButton, "field 'likeButton'", CheckedTextView.class);
    target.replyButton = Utils.castView(Utils.findRequiredView(source, R.id.replyButton, "field 'replyButton'"), R.id.replyButton, "field 'replyButton'", CheckedTextView.class);
    // moreButton is typed as a plain View, so no cast is needed.
    target.moreButton = Utils.findRequiredView(source, R.id.moreButton, "field 'moreButton'");
  }

  @Override
  public void unbind() {
    SocialActionHelper target = this.target;
    // Unbinding twice throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeButton = null;
    target.replyButton = null;
    target.moreButton = null;
  }
}
