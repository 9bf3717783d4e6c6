/*
 * Binds a PhotosGridAdapter.ViewHolder to its item layout by finding the ImageView with id image
 * and storing it in vPhoto; unbind sets that field back to null and throws IllegalStateException
 * on a second call.
 */
package com.brivivel.android.app.adapters.gallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class PhotosGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotosGridAdapter.ViewHolder target;

  public PhotosGridAdapter$ViewHolder_ViewBinding(PhotosGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vPhoto = Utils.<ImageView>findRequiredViewAsType(source, R.id.image, "field 'vPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotosGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPhoto = null;
  }
}
