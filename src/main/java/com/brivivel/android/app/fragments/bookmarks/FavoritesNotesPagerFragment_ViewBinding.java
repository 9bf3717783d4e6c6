/*
 * Binds five views from a fragment's layout to that fragment's fields and later releases them. The
 * constructor looks up each view by id under the given root view, checks its type and stores it in
 * the matching field. unbind sets every one of those fields back to null so the fragment no longer
 * refers to the views. Each binding object can be unbound only once.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;
import com.google.android.material.tabs.TabLayout;

public class FavoritesNotesPagerFragment_ViewBinding implements Unbinder {
  private FavoritesNotesPagerFragment target;

  public FavoritesNotesPagerFragment_ViewBinding(FavoritesNotesPagerFragment target, View source) {
    this.target = target;

    // Utils.findRequiredView throws if the id is not found under source, and castView throws if
    // the view is not of the given class. The quoted field name appears in those error messages.
    target.mProgressLayout = Utils.castView(Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mFeatureName = Utils.castView(Utils.findRequiredView(source, R.id.feature_name, "field 'mFeatureName'"), R.id.feature_name, "field 'mFeatureName'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoritesNotesPagerFragment target = this.target;
    // A second unbind call fails here rather than quietly doing nothing, because the first call
    // already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that even if a later step fails, the binding is still marked as
    // used.
    this.target = null;

    target.mProgressLayout = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mFeatureName = null;
  }
}
