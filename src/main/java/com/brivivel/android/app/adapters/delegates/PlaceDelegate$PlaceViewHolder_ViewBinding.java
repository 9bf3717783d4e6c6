/*
 * Fills the place holder's name, address and map pin views from a source view. Each view uses the
 * required lookup and a cast, so a missing id or a view of the wrong widget type throws while
 * binding. unbind nulls the three fields and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class PlaceDelegate$PlaceViewHolder_ViewBinding implements Unbinder {
  private PlaceDelegate.PlaceViewHolder target;

  public PlaceDelegate$PlaceViewHolder_ViewBinding(PlaceDelegate.PlaceViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.castView(Utils.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'"), R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.addressTextView = Utils.castView(Utils.findRequiredView(source, R.id.address_text_view, "field 'addressTextView'"), R.id.address_text_view, "field 'addressTextView'", TextView.class);
    target.mapPin = Utils.castView(Utils.findRequiredView(source, R.id.map_pin, "field 'mapPin'"), R.id.map_pin, "field 'mapPin'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlaceDelegate.PlaceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields, so a second unbind is caught by the check above.
    this.target = null;

    target.nameTextView = null;
    target.addressTextView = null;
    target.mapPin = null;
  }
}
