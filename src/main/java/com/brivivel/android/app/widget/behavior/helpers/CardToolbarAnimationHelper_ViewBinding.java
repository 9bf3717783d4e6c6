/*
 * Finds the app bar, toolbar frame, toolbar, collapsing toolbar and recycler view under a source
 * view and assigns them to a CardToolbarAnimationHelper's public fields. unbind sets these fields
 * back to null. A missing id or a view of the wrong type makes the constructor throw, with the
 * field name in the message.
 */
package com.brivivel.android.app.widget.behavior.helpers;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import butterknife.internal.Utils;

public class CardToolbarAnimationHelper_ViewBinding implements Unbinder {
  private CardToolbarAnimationHelper target;

  public CardToolbarAnimationHelper_ViewBinding(CardToolbarAnimationHelper target, View source) {
    this.target = target;

    target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarFrame = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_frame, "field 'toolbarFrame'"), R.id.toolbar_frame, "field 'toolbarFrame'", FrameLayout.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'toolbarLayout'"), R.id.collapsing_toolbar, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardToolbarAnimationHelper target = this.target;
    // Guards against a second unbind: the target reference is dropped on the first call, so a
    // repeat throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the helper holds no view references, and its view methods would dereference null.
    target.appBarLayout = null;
    target.toolbarFrame = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.recyclerView = null;
  }
}
