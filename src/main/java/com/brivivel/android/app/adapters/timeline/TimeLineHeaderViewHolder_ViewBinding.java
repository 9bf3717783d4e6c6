/*
 * Finds the header views of a TimeLineHeaderViewHolder by id under source, checks each one's class
 * and stores it on the holder. It also reads the avatar size in pixels. unbind nulls the view
 * fields so the holder stops referring to the row; iconSize is an int and keeps its value.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class TimeLineHeaderViewHolder_ViewBinding implements Unbinder {
  private TimeLineHeaderViewHolder target;

  public TimeLineHeaderViewHolder_ViewBinding(TimeLineHeaderViewHolder target, View source) {
    this.target = target;

    // The quoted field name serves only as text in the exception raised when the id is missing or
    // the view has another class.
    target.badgeName = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'badgeName'"), R.id.name, "field 'badgeName'", TextView.class);
    target.badgePosition = Utils.castView(Utils.findRequiredView(source, R.id.position, "field 'badgePosition'"), R.id.position, "field 'badgePosition'", TextView.class);
    target.time = Utils.castView(Utils.findRequiredView(source, R.id.time_text_view, "field 'time'"), R.id.time_text_view, "field 'time'", TextView.class);
    target.badgeIcon = Utils.castView(Utils.findRequiredView(source, R.id.badge_icon, "field 'badgeIcon'"), R.id.badge_icon, "field 'badgeIcon'", RoundedImageView.class);
    target.badgeLayout = Utils.findRequiredView(source, R.id.badge_layout, "field 'badgeLayout'");
    target.attendeeDescriptionLayout = Utils.findRequiredView(source, R.id.attendee_description_layout, "field 'attendeeDescriptionLayout'");
    target.iconSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_avatar_size);
  }

  @Override
  public void unbind() {
    TimeLineHeaderViewHolder target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badgeName = null;
    target.badgePosition = null;
    target.time = null;
    target.badgeIcon = null;
    target.badgeLayout = null;
    target.attendeeDescriptionLayout = null;
  }
}
