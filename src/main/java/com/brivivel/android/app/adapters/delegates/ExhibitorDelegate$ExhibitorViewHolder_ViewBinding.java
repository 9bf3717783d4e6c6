/*
 * Fills and clears the exhibitor holder's photo, status, name and booth views. Photo, name and
 * booth use the required lookup and throw when missing. The status view is looked up optionally,
 * so layouts without it leave the field null. unbind nulls all four fields and throws
 * IllegalStateException on a repeat call.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class ExhibitorDelegate$ExhibitorViewHolder_ViewBinding implements Unbinder {
  private ExhibitorDelegate.ExhibitorViewHolder target;

  public ExhibitorDelegate$ExhibitorViewHolder_ViewBinding(ExhibitorDelegate.ExhibitorViewHolder target, View source) {
    this.target = target;

    target.photoImageView = Utils.castView(Utils.findRequiredView(source, R.id.photo_image_view, "field 'photoImageView'"), R.id.photo_image_view, "field 'photoImageView'", RoundedImageView.class);
    // Optional lookup: statusView stays null when the layout lacks exhibitor_status, which is why
    // bindViewHolder checks it before use.
    target.statusView = Utils.castView(source.findViewById(R.id.exhibitor_status), R.id.exhibitor_status, "field 'statusView'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.booth = Utils.castView(Utils.findRequiredView(source, R.id.booth, "field 'booth'"), R.id.booth, "field 'booth'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitorDelegate.ExhibitorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.statusView = null;
    target.name = null;
    target.booth = null;
  }
}
