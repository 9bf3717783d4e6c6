/*
 * Connects a MentionsAdapter.MentionsViewHolder to its row. The avatar, name, position and company
 * views are looked up by id in the source view, and the avatar size is read in pixels from the
 * small photo dimension. unbind clears the four views again.
 */
package com.brivivel.android.app.adapters;

import android.view.View;
import android.widget.TextView;

import app.util.CommonHelpers;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class MentionsAdapter$MentionsViewHolder_ViewBinding implements Unbinder {
  private MentionsAdapter.MentionsViewHolder target;

  public MentionsAdapter$MentionsViewHolder_ViewBinding(MentionsAdapter.MentionsViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", RoundedImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.position = Utils.castView(Utils.findRequiredView(source, R.id.position, "field 'position'"), R.id.position, "field 'position'", TextView.class);
    target.company = Utils.castView(Utils.findRequiredView(source, R.id.company, "field 'company'"), R.id.company, "field 'company'", TextView.class);
    // dSize is an int read from resources, so unbind leaves it as it is.
    target.dSize = CommonHelpers.getDimensionPixelSize(source, R.dimen.small_photo_size);
  }

  @Override
  public void unbind() {
    MentionsAdapter.MentionsViewHolder target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.position = null;
    target.company = null;
  }
}
