/*
 * Binds likes_comments_count into ContentViewHolder on top of the header bindings the superclass
 * makes. unbind clears that field before the superclass clears its own. A second unbind throws,
 * because the first one nulls target.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class ContentViewHolder_ViewBinding extends TimeLineHeaderViewHolder_ViewBinding {
  private ContentViewHolder target;

  public ContentViewHolder_ViewBinding(ContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.likesCommentsCountTV = Utils.castView(source.findViewById(R.id.likes_comments_count), R.id.likes_comments_count, "field 'likesCommentsCountTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likesCommentsCountTV = null;

    super.unbind();
  }
}
