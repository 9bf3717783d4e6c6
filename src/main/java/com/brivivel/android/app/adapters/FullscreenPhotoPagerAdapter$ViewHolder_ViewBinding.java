/*
 * Connects a FullscreenPhotoPagerAdapter.ViewHolder to its page views. The zoomable image, the
 * progress indicator and the two retry views are looked up by id in the source view, and unbind
 * sets all four back to null.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import butterknife.internal.Utils;

public class FullscreenPhotoPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FullscreenPhotoPagerAdapter.ViewHolder target;

  public FullscreenPhotoPagerAdapter$ViewHolder_ViewBinding(
      FullscreenPhotoPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image_view, "field 'imageView'"), R.id.image_view, "field 'imageView'", SubsamplingScaleImageView.class);
    target.progressWheel = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progressWheel'"), R.id.progress, "field 'progressWheel'", MaterialProgressView.class);
    // The retry views need no cast, because the holder declares them as plain View.
    target.retryContainer = Utils.findRequiredView(source, R.id.retry_container, "field 'retryContainer'");
    target.retryHolder = Utils.findRequiredView(source, R.id.retry_holder, "field 'retryHolder'");
  }

  @Override
  public void unbind() {
    FullscreenPhotoPagerAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressWheel = null;
    target.retryContainer = null;
    target.retryHolder = null;
  }
}
