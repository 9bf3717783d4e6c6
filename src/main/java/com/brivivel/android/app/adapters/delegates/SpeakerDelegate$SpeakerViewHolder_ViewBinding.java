/*
 * Connects SpeakerViewHolder's fields to the views in a speaker row and sets its avatar size from
 * the icon_large_size dimension. The photo, name and position views must exist, or construction
 * fails. Company is looked up with a plain findViewById, so it stays null when the inflated layout
 * lacks that view. unbind nulls the view fields but leaves dAvatarSize, and a second call throws
 * IllegalStateException.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import app.util.CommonHelpers;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class SpeakerDelegate$SpeakerViewHolder_ViewBinding implements Unbinder {
  private SpeakerDelegate.SpeakerViewHolder target;

  public SpeakerDelegate$SpeakerViewHolder_ViewBinding(SpeakerDelegate.SpeakerViewHolder target, View source) {
    this.target = target;

    target.photoImageView = Utils.castView(Utils.findRequiredView(source, R.id.photo_image_view, "field 'photoImageView'"), R.id.photo_image_view, "field 'photoImageView'", RoundedImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.position = Utils.castView(Utils.findRequiredView(source, R.id.position, "field 'position'"), R.id.position, "field 'position'", TextView.class);
    // Optional view: null is allowed here, and only the multi-line bind path in SpeakerDelegate
    // writes to company.
    target.company = Utils.castView(source.findViewById(R.id.company), R.id.company, "field 'company'", TextView.class);

    int iconLargeSize = CommonHelpers.getDimensionPixelSize(source, R.dimen.icon_large_size);
    target.dAvatarSize = iconLargeSize;
  }

  @Override
  public void unbind() {
    SpeakerDelegate.SpeakerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.name = null;
    target.position = null;
    target.company = null;
  }
}
