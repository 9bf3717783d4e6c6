/*
 * Uses Butterknife to bind the grid fragment's RecyclerView and cell spacing from an inflated
 * view. unbind releases the view reference.
 */
package com.brivivel.android.app.fragments.event;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class PhotoGridModalFragment_ViewBinding implements Unbinder {
  private PhotoGridModalFragment target;

  public PhotoGridModalFragment_ViewBinding(PhotoGridModalFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no view with this id, so the layout must contain
    // recycler_view.
    target.photoGrid = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'photoGrid'"),
        R.id.recycler_view, "field 'photoGrid'", RecyclerView.class);
    // Read once at bind time. Because it is a primitive int, unbind leaves it in place.
    target.cellMargin = CommonHelpers.getDimensionPixelSize(source, R.dimen.photo_grid_between_cell_space);
  }

  @Override
  public void unbind() {
    PhotoGridModalFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoGrid = null;
  }
}
