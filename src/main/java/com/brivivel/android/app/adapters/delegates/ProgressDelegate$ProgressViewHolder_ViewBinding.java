/*
 * Binds the progress holder's only view, the progress wheel, and clears it again. The wheel must
 * be present and a MaterialProgressView, or binding throws. A second unbind throws
 * IllegalStateException.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import butterknife.internal.Utils;

public class ProgressDelegate$ProgressViewHolder_ViewBinding implements Unbinder {
  private ProgressDelegate.ProgressViewHolder target;

  public ProgressDelegate$ProgressViewHolder_ViewBinding(ProgressDelegate.ProgressViewHolder target, View source) {
    this.target = target;

    target.progressView = Utils.castView(Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressView'"), R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
  }

  @Override
  public void unbind() {
    ProgressDelegate.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
  }
}
