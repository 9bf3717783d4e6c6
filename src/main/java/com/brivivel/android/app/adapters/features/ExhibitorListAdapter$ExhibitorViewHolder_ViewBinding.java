/*
 * Looks up the exhibitor holder's photo, name, booth and bookmark views by id and casts each one
 * to its declared type. It then reads the horizontal padding dimension from the source view's
 * resources. unbind nulls the four view fields and drops the holder.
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

public class ExhibitorListAdapter$ExhibitorViewHolder_ViewBinding implements Unbinder {
  private ExhibitorListAdapter.ExhibitorViewHolder target;

  public ExhibitorListAdapter$ExhibitorViewHolder_ViewBinding(ExhibitorListAdapter.ExhibitorViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails when an id is missing, and castView fails on a wrong view type. A
    // mismatched layout therefore breaks when the binding is constructed, not later when data is
    // bound.
    target.photoImageView = Utils.castView(Utils.findRequiredView(source, R.id.photo_image_view, "field 'photoImageView'"), R.id.photo_image_view, "field 'photoImageView'", RoundedImageView.class);
    target.nameView = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'nameView'"), R.id.name, "field 'nameView'", TextView.class);
    target.boothView = Utils.castView(Utils.findRequiredView(source, R.id.booth, "field 'boothView'"), R.id.booth, "field 'boothView'", TextView.class);
    target.bookmarkButton = Utils.castView(Utils.findRequiredView(source, R.id.bookmark_button, "field 'bookmarkButton'"), R.id.bookmark_button, "field 'bookmarkButton'", ImageView.class);
    target.horizontalPadding = CommonHelpers.getDimensionPixelSize(source, R.dimen.profile_card_horizontal_padding);
  }

  @Override
  public void unbind() {
    ExhibitorListAdapter.ExhibitorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The padding int is not reset here; only the view references are cleared.
    target.photoImageView = null;
    target.nameView = null;
    target.boothView = null;
    target.bookmarkButton = null;
  }
}
