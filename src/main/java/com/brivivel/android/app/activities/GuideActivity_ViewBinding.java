/*
 * Binds GuideActivity's toolbar and bottom navigation fields to views found by id under a root
 * view, and clears them again in unbind. The lookups run in the constructor, so it must be built
 * after the activity's layout is set; unbind may run only once.
 */
package com.brivivel.android.app.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // findRequiredView throws if no view has this id, and castView throws if the view found is not
    // of the expected class, so a layout change that drops or retypes either view fails here at
    // bind time.
    target.toolbar = Utils.castView(
        Utils.findRequiredView(source, R.id.activity_toolbar, "field 'toolbar'"), R.id.activity_toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = Utils.castView(
        Utils.findRequiredView(source, R.id.bottom_navigation, "field 'navigationView'"), R.id.bottom_navigation, "field 'navigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the check above and
    // throw.
    this.target = null;

    target.toolbar = null;
    target.navigationView = null;
  }
}
