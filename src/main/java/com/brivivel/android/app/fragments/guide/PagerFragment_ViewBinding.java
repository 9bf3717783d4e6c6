/*
 * Butter Knife binding for PagerFragment. The constructor finds the toolbar, pager, progress
 * layout and tab layout in the given root view, casts each one to its widget type and stores it on
 * the fragment. unbind clears the same four fields. Each lookup is required, so a layout that
 * lacks any of these ids fails when the binding is built.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;
import com.google.android.material.tabs.TabLayout;

public class PagerFragment_ViewBinding implements Unbinder {
  private PagerFragment target;

  public PagerFragment_ViewBinding(PagerFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mProgressLayout = Utils.castView(Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PagerFragment target = this.target;
    // The target is nulled before its fields are cleared, so a second unbind call fails here
    // instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
    target.mProgressLayout = null;
    target.mTabLayout = null;
  }
}
