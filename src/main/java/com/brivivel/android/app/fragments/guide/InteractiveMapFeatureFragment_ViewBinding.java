/*
 * Binds the toolbar, pager, progress layout and tab layout of the interactive map fragment's
 * layout into its public fields, and nulls them on unbind. The fragment reads these fields in
 * onViewCreated, applyAppStageConfig and setupToolbar, so they must be bound before any of those
 * run.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class InteractiveMapFeatureFragment_ViewBinding implements Unbinder {
  private InteractiveMapFeatureFragment target;

  public InteractiveMapFeatureFragment_ViewBinding(InteractiveMapFeatureFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the view id is absent or the found view has another type, so the layout
    // must provide all four views.
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mProgressLayout = Utils.castView(Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    InteractiveMapFeatureFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
    target.mProgressLayout = null;
    target.mTabLayout = null;
  }
}
