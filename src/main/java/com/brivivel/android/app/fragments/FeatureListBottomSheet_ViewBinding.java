/*
 * A ButterKnife binding that finds the toolbar and recycler view under a root view and assigns
 * them to the sheet's fields; unbind sets both fields back to null.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class FeatureListBottomSheet_ViewBinding implements Unbinder {
  private FeatureListBottomSheet target;

  public FeatureListBottomSheet_ViewBinding(FeatureListBottomSheet target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // Toolbar; the field-name strings only appear in those error messages.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeatureListBottomSheet target = this.target;
    // A second unbind throws; the target reference is cleared before the fields so the binding
    // keeps no hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
