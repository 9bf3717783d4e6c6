/*
 * Looks up the sponsor holder's photo, sponsor name, level and bookmark views by id and casts each
 * to its field's type. It reads the horizontal padding in pixels from the source view through
 * CommonHelpers. unbind clears the four view fields and the held holder.
 */
package com.brivivel.android.app.adapters.features;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonHelpers;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SponsorListAdapter$SponsorViewHolder_ViewBinding implements Unbinder {
  private SponsorListAdapter.SponsorViewHolder target;

  public SponsorListAdapter$SponsorViewHolder_ViewBinding(SponsorListAdapter.SponsorViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the failure message. A layout that lacks an id or uses the
    // wrong view class fails at construction with that field named.
    target.photoImageView = Utils.castView(Utils.findRequiredView(source, R.id.photo_image_view, "field 'photoImageView'"), R.id.photo_image_view, "field 'photoImageView'", RoundedImageView.class);
    target.sponsorTextView = Utils.castView(Utils.findRequiredView(source, R.id.sponsor, "field 'sponsorTextView'"), R.id.sponsor, "field 'sponsorTextView'", TextView.class);
    target.levelTextView = Utils.castView(Utils.findRequiredView(source, R.id.level, "field 'levelTextView'"), R.id.level, "field 'levelTextView'", TextView.class);
    target.bookmarksButton = Utils.castView(Utils.findRequiredView(source, R.id.bookmark_button, "field 'bookmarksButton'"), R.id.bookmark_button, "field 'bookmarksButton'", ImageView.class);
    target.horizontalPadding = CommonHelpers.getDimensionPixelSize(source, R.dimen.profile_card_horizontal_padding);
  }

  @Override
  public void unbind() {
    SponsorListAdapter.SponsorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // horizontalPadding is a plain int and is left as it is.
    target.photoImageView = null;
    target.sponsorTextView = null;
    target.levelTextView = null;
    target.bookmarksButton = null;
  }
}
