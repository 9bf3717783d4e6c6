/*
 * Binds the leaderboard parts of an attendee row onto the holder's fields: the place area,
 * position icon, place text, rating area, points text and rating bar. The parent attendee binding
 * first binds the common attendee fields. unbind nulls these six fields and then calls the parent
 * unbind, and a second unbind call throws.
 */
package com.brivivel.android.app.adapters.attendees;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.AttendeeDelegate$AttendeeViewHolder_ViewBinding;
import com.brivivel.android.app.widget.RatingBarView;

import butterknife.internal.Utils;

public class LeaderboardAttendeeAdapter$AttendeeViewHolder_ViewBinding extends AttendeeDelegate$AttendeeViewHolder_ViewBinding {
  private LeaderboardAttendeeAdapter.AttendeeViewHolder target;

  public LeaderboardAttendeeAdapter$AttendeeViewHolder_ViewBinding(
      LeaderboardAttendeeAdapter.AttendeeViewHolder target, View source) {
    super(target, source);
    this.target = target;

    // placeLayout and ratingLayout are plain Views, so they need no cast. The other four are cast
    // to their types, and a missing or wrongly typed view throws with the field's name.
    target.placeLayout = Utils.findRequiredView(source, R.id.place_layout, "field 'placeLayout'");
    target.ratingPositionIcon = Utils.castView(Utils.findRequiredView(source, R.id.rating_position_icon, "field 'ratingPositionIcon'"), R.id.rating_position_icon, "field 'ratingPositionIcon'", ImageView.class);
    target.place = Utils.castView(Utils.findRequiredView(source, R.id.place, "field 'place'"), R.id.place, "field 'place'", TextView.class);
    target.ratingLayout = Utils.findRequiredView(source, R.id.rating_layout, "field 'ratingLayout'");
    target.points = Utils.castView(Utils.findRequiredView(source, R.id.points, "field 'points'"), R.id.points, "field 'points'", TextView.class);
    target.ratingBar = Utils.castView(Utils.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'"), R.id.rating_bar, "field 'ratingBar'", RatingBarView.class);
  }

  @Override
  public void unbind() {
    LeaderboardAttendeeAdapter.AttendeeViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null before clearing makes a repeat call fail at the check above.
    this.target = null;

    target.placeLayout = null;
    target.ratingPositionIcon = null;
    target.place = null;
    target.ratingLayout = null;
    target.points = null;
    target.ratingBar = null;

    // The parent clears its own fields after this level's fields are cleared.
    super.unbind();
  }
}
