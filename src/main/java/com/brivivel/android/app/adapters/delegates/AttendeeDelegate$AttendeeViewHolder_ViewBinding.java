/*
 * Butter Knife binding for AttendeeViewHolder: it looks up the photo, name, position and company
 * views in the row and reads the icon_large_size dimension into dSize. unbind clears the four view
 * references and releases the holder; dSize, an int, is left as is.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonHelpers;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

public class AttendeeDelegate$AttendeeViewHolder_ViewBinding implements Unbinder {
  private AttendeeDelegate.AttendeeViewHolder target;

  public AttendeeDelegate$AttendeeViewHolder_ViewBinding(AttendeeDelegate.AttendeeViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row or the view has another class,
    // so all four views must exist in the attendee layout.
    target.photo = Utils.castView(Utils.findRequiredView(source, R.id.photo_image_view, "field 'photo'"), R.id.photo_image_view, "field 'photo'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.position = Utils.castView(Utils.findRequiredView(source, R.id.position, "field 'position'"), R.id.position, "field 'position'", TextView.class);
    target.company = Utils.castView(Utils.findRequiredView(source, R.id.company, "field 'company'"), R.id.company, "field 'company'", TextView.class);
    // AttendeeDelegate later uses dSize as the avatar resize value.
    target.dSize = CommonHelpers.getDimensionPixelSize(source, R.dimen.icon_large_size);
  }

  @Override
  public void unbind() {
    AttendeeDelegate.AttendeeViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.name = null;
    target.position = null;
    target.company = null;
  }
}
