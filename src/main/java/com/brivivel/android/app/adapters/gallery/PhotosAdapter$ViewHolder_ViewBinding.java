/*
 * Connects a PhotosAdapter.ViewHolder to the views of its item layout: the constructor looks up
 * the image, progress and retry views by id and stores them in the holder's fields, and unbind
 * clears them again.
 */
package com.brivivel.android.app.adapters.gallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.makeramen.roundedimageview.RoundedImageView;

public class PhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotosAdapter.ViewHolder target;

  public PhotosAdapter$ViewHolder_ViewBinding(PhotosAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.vPhoto = Utils.<RoundedImageView>findRequiredViewAsType(source, R.id.image, "field 'vPhoto'", RoundedImageView.class);
    target.vProgress = Utils.<MaterialProgressView>findRequiredViewAsType(source, R.id.progress, "field 'vProgress'", MaterialProgressView.class);
    target.vRetry = Utils.findRequiredView(source, R.id.retry_holder, "field 'vRetry'");
  }

  @Override
  public void unbind() {
    PhotosAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds, because it sets target to null and any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPhoto = null;
    target.vProgress = null;
    target.vRetry = null;
  }
}
