/*
 * Links a VideosAdapter.ViewHolder to its card layout. The constructor finds five views by id (the
 * preview image, the description and duration text views, the progress view and the play button)
 * and assigns them to the holder, and unbind clears those fields.
 */
package com.brivivel.android.app.adapters.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class VideosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideosAdapter.ViewHolder target;

  public VideosAdapter$ViewHolder_ViewBinding(VideosAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vPreview = Utils.<ImageView>findRequiredViewAsType(source, R.id.image, "field 'vPreview'", ImageView.class);
    target.vDescription = Utils.<TextView>findRequiredViewAsType(source, R.id.description, "field 'vDescription'", TextView.class);
    target.vDuration = Utils.<TextView>findRequiredViewAsType(source, R.id.duration, "field 'vDuration'", TextView.class);
    // The progress view and the play button are bound as plain Views, because the holder only
    // changes their visibility.
    target.vProgress = Utils.findRequiredView(source, R.id.progress, "field 'vProgress'");
    target.vPlayButton = Utils.findRequiredView(source, R.id.play_button, "field 'vPlayButton'");
  }

  @Override
  public void unbind() {
    VideosAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPreview = null;
    target.vDescription = null;
    target.vDuration = null;
    target.vProgress = null;
    target.vPlayButton = null;
  }
}
