/*
 * Copies the app bar and toolbar found under a source view into a BaseToolbarAnimator's fields,
 * and clears them on unbind. Each lookup throws, naming the field, if the id is missing or the
 * view has another type.
 */
package com.brivivel.android.app.widget.behavior.animators;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

public class BaseToolbarAnimator_ViewBinding implements Unbinder {
  private BaseToolbarAnimator target;

  public BaseToolbarAnimator_ViewBinding(BaseToolbarAnimator target, View source) {
    this.target = target;

    target.appBar = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBar'"), R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseToolbarAnimator target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
  }
}
