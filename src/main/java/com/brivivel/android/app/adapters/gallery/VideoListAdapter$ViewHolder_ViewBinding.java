/*
 * Connects a VideoListAdapter.ViewHolder to its item layout: the constructor finds the preview
 * image, the description and duration text views and the divider by id and stores them in the
 * holder, and unbind nulls all four fields.
 */
package com.brivivel.android.app.adapters.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.ViewHolder target;

  public VideoListAdapter$ViewHolder_ViewBinding(VideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vPreview = Utils.findRequiredViewAsType(source, R.id.image, "field 'vPreview'", ImageView.class);
    target.vDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'vDescription'", TextView.class);
    target.vDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'vDuration'", TextView.class);
    // The divider is fetched as a plain View, so no type check is made for it.
    target.bottomDivider = Utils.findRequiredView(source, R.id.divider, "field 'bottomDivider'");
  }

  @Override
  public void unbind() {
    VideoListAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds, because target is null after it and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPreview = null;
    target.vDescription = null;
    target.vDuration = null;
    target.bottomDivider = null;
  }
}
