/*
 * Attaches the two TextViews of a RatingListAdapter.ViewHolder. The constructor looks up each id
 * under the given view and casts it to TextView, failing if a view is missing or of another type.
 * unbind sets both fields to null.
 */
package com.brivivel.android.app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class RatingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RatingListAdapter.ViewHolder target;

  public RatingListAdapter$ViewHolder_ViewBinding(RatingListAdapter.ViewHolder target, View view) {
    this.target = target;

    target.pointsTV = Utils.castView(Utils.findRequiredView(view, R.id.points, "field 'pointsTV'"), R.id.points, "field 'pointsTV'", TextView.class);
    target.descriptionTV = Utils.castView(Utils.findRequiredView(view, R.id.description, "field 'descriptionTV'"), R.id.description, "field 'descriptionTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RatingListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointsTV = null;
    target.descriptionTV = null;
  }
}
