/*
 * Looks up each child view of the story layout by id, casts it to the type of its field, and
 * stores it on LikeReplyStoryViewHolder. It then reads the small icon size in pixels. Butter
 * Knife's findRequiredView is used for every view, so a missing id fails while the holder is being
 * constructed. unbind nulls the view fields; a second call throws. iconSize is left as it is,
 * since it is a plain int.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.CommonHelpers;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LikeReplyStoryViewHolder_ViewBinding implements Unbinder {
  private LikeReplyStoryViewHolder target;

  public LikeReplyStoryViewHolder_ViewBinding(LikeReplyStoryViewHolder target, View source) {
    this.target = target;

    target.userImageView = Utils.castView(Utils.findRequiredView(source, R.id.user_icon, "field 'userImageView'"), R.id.user_icon, "field 'userImageView'", RoundedImageView.class);
    target.mContentTextView = Utils.castView(Utils.findRequiredView(source, R.id.liked_commented_tv, "field 'mContentTextView'"), R.id.liked_commented_tv, "field 'mContentTextView'", TextView.class);
    target.mTimeTextView = Utils.castView(Utils.findRequiredView(source, R.id.time_tv, "field 'mTimeTextView'"), R.id.time_tv, "field 'mTimeTextView'", TextView.class);
    target.commentTextView = Utils.castView(Utils.findRequiredView(source, R.id.comment_text_view, "field 'commentTextView'"), R.id.comment_text_view, "field 'commentTextView'", TextView.class);
    target.originalMessageContainer = Utils.castView(Utils.findRequiredView(source, R.id.original_message_container, "field 'originalMessageContainer'"), R.id.original_message_container, "field 'originalMessageContainer'", ViewGroup.class);

    // Resolved into pixels through the source view's context. bindView uses it to size the actor's
    // avatar.
    target.iconSize = CommonHelpers.getContextDimensionPixelSize(source, R.dimen.icon_small_size);
  }

  @Override
  public void unbind() {
    LikeReplyStoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImageView = null;
    target.mContentTextView = null;
    target.mTimeTextView = null;
    target.commentTextView = null;
    target.originalMessageContainer = null;
  }
}
