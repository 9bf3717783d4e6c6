/*
 * Sets the holder's mMapsLayout to the view with id booths_layout inside the source view, failing
 * at bind time if it is missing or not a LinearLayout. unbind nulls the field and throws
 * IllegalStateException if called again.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

public class LocationListViewHolder_ViewBinding implements Unbinder {
  private LocationListViewHolder target;

  public LocationListViewHolder_ViewBinding(LocationListViewHolder target, View source) {
    this.target = target;

    target.mMapsLayout = Utils.castView(Utils.findRequiredView(source, R.id.booths_layout, "field 'mMapsLayout'"), R.id.booths_layout, "field 'mMapsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LocationListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapsLayout = null;
  }
}
