/*
 * Connects SeeAllHolder's fabShowAll field to the fab_show_all view inside the row, and clears it
 * again on unbind. Construction fails if the row has no such view or if that view is not a
 * FloatingActionButton. unbind may run only once: a second call finds target already null and
 * throws IllegalStateException.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class SeeAllDelegate$SeeAllHolder_ViewBinding implements Unbinder {
  private SeeAllDelegate.SeeAllHolder target;

  public SeeAllDelegate$SeeAllHolder_ViewBinding(SeeAllDelegate.SeeAllHolder target, View source) {
    this.target = target;

    target.fabShowAll = Utils.castView(Utils.findRequiredView(source, R.id.fab_show_all, "field 'fabShowAll'"), R.id.fab_show_all, "field 'fabShowAll'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    SeeAllDelegate.SeeAllHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.fabShowAll = null;
  }
}
