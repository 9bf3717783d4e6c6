/*
 * Connects SponsorViewHolder's logo, name and level fields to their views in a sponsor row;
 * construction fails if any of those three is missing or of the wrong type. The status icon is
 * optional: it is found with findViewById and stays null on layouts without sponsor_status, which
 * is why SponsorDelegate checks it before use. unbind nulls all four fields and throws
 * IllegalStateException if it is called twice.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class SponsorDelegate$SponsorViewHolder_ViewBinding implements Unbinder {
  private SponsorDelegate.SponsorViewHolder target;

  public SponsorDelegate$SponsorViewHolder_ViewBinding(SponsorDelegate.SponsorViewHolder target,
      View source) {
    this.target = target;

    target.photoImageView = Utils.castView(Utils.findRequiredView(source, R.id.photo_image_view, "field 'photoImageView'"), R.id.photo_image_view, "field 'photoImageView'", RoundedImageView.class);
    target.statusView = Utils.castView(source.findViewById(R.id.sponsor_status), R.id.sponsor_status, "field 'statusView'", ImageView.class);
    target.sponsorTextView = Utils.castView(Utils.findRequiredView(source, R.id.sponsor, "field 'sponsorTextView'"), R.id.sponsor, "field 'sponsorTextView'", TextView.class);
    target.levelTextView = Utils.castView(Utils.findRequiredView(source, R.id.level, "field 'levelTextView'"), R.id.level, "field 'levelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SponsorDelegate.SponsorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.statusView = null;
    target.sponsorTextView = null;
    target.levelTextView = null;
  }
}
