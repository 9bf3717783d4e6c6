/*
 * Looks up ProgressLayout's five state-container views by ID from a source view, assigns them to
 * its fields and clears those fields on unbind. mEmptyContainer and mProgressView are kept as
 * plain Views, while the other three are type-checked casts.
 */
package com.brivivel.android.app.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class ProgressLayout_ViewBinding implements Unbinder {
  private ProgressLayout target;

  public ProgressLayout_ViewBinding(ProgressLayout target) {
    this(target, target);
  }

  public ProgressLayout_ViewBinding(ProgressLayout target, View source) {
    this.target = target;

    // Each lookup throws if its ID is absent, so the state container must already be attached to
    // the source when binding happens.
    target.mEmptyContainer = Utils.findRequiredView(source, R.id.no_content, "field 'mEmptyContainer'");
    target.mEmptyTextView = Utils.castView(Utils.findRequiredView(source, R.id.no_content_tv, "field 'mEmptyTextView'"),
        R.id.no_content_tv, "field 'mEmptyTextView'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_container, "field 'mProgressView'");
    target.mProgressCount = Utils.castView(Utils.findRequiredView(source, R.id.progress_count, "field 'mProgressCount'"),
        R.id.progress_count, "field 'mProgressCount'", TextView.class);
    target.mProgressWheel = Utils.castView(Utils.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel'"),
        R.id.progress_wheel, "field 'mProgressWheel'", MaterialProgressView.class);
  }

  @Override
  public void unbind() {
    ProgressLayout target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEmptyContainer = null;
    target.mEmptyTextView = null;
    target.mProgressView = null;
    target.mProgressCount = null;
    target.mProgressWheel = null;
  }
}
