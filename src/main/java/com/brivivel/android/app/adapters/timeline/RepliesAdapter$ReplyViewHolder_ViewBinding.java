/*
 * Attaches a ReplyViewHolder to the views of one inflated reply row and releases them again. The
 * constructor finds each view by id under source, checks its class and stores it on the holder.
 * unbind sets those view fields back to null so the holder no longer refers to the row.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class RepliesAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  private RepliesAdapter.ReplyViewHolder target;

  public RepliesAdapter$ReplyViewHolder_ViewBinding(RepliesAdapter.ReplyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only text for the exception ButterKnife raises when the id is
    // absent under source or the view has another class.
    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", RoundedImageView.class);
    target.message = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
    target.author = Utils.castView(Utils.findRequiredView(source, R.id.author, "field 'author'"), R.id.author, "field 'author'", TextView.class);
    target.time = Utils.castView(Utils.findRequiredView(source, R.id.post_time_text_view, "field 'time'"), R.id.post_time_text_view, "field 'time'", TextView.class);
    target.replyLayout = Utils.findRequiredView(source, R.id.reply_layout, "field 'replyLayout'");
    target.divider = Utils.findRequiredView(source, R.id.comment_divider, "field 'divider'");
    target.dSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
  }

  @Override
  public void unbind() {
    RepliesAdapter.ReplyViewHolder target = this.target;
    // A second unbind fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.message = null;
    target.author = null;
    target.time = null;
    target.replyLayout = null;
    target.divider = null;
  }
}
