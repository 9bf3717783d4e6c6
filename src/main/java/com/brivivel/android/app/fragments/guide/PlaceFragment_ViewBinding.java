/*
 * Butter Knife binding for PlaceFragment's own views, built on the GuideItemFragment binding. The
 * superclass binding runs first, then the name and address texts, map pin and bookmark button are
 * looked up and stored. unbind clears these four fields and then delegates to the superclass. The
 * bookmark button is kept as a plain View, so it needs no cast.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class PlaceFragment_ViewBinding extends GuideItemFragment_ViewBinding {
  /**
   * A separate reference from the superclass binding's own target, so each class can detect its
   * own double unbind.
   */
  private PlaceFragment target;

  public PlaceFragment_ViewBinding(PlaceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.name_text_view, "field 'mNameTextView'"), R.id.name_text_view, "field 'mNameTextView'", TextView.class);
    target.mAddressTextView = Utils.castView(Utils.findRequiredView(source, R.id.address_text_view, "field 'mAddressTextView'"), R.id.address_text_view, "field 'mAddressTextView'", TextView.class);
    target.mMapPin = Utils.castView(Utils.findRequiredView(source, R.id.map_pin, "field 'mMapPin'"), R.id.map_pin, "field 'mMapPin'", ImageView.class);
    target.vBookmarksButton = Utils.findRequiredView(source, R.id.bookmark_button, "field 'vBookmarksButton'");
  }

  @Override
  public void unbind() {
    PlaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mAddressTextView = null;
    target.mMapPin = null;
    target.vBookmarksButton = null;

    // The superclass unbind runs last. It clears the inherited fields and applies its own
    // already-cleared check.
    super.unbind();
  }
}
