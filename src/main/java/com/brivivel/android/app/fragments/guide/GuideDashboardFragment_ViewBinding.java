/*
 * Binds the dashboard's header and pager onto the fragment's fields and clears them again on
 * unbind. A second unbind throws, because the first one nulled target.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import androidx.viewpager.widget.ViewPager;
import com.brivivel.android.app.widget.header.HeaderView;

/**
 * Binds the dashboard's event header and its pager of feature pages onto the fragment.
 */
public class GuideDashboardFragment_ViewBinding implements Unbinder {
  private GuideDashboardFragment target;

  public GuideDashboardFragment_ViewBinding(GuideDashboardFragment target, View source) {
    this.target = target;

    // Fails if the layout lacks the view, and castView fails if the view is of the wrong type.
    target.mHeaderView = Utils.castView(Utils.findRequiredView(source, R.id.header_view, "field 'mHeaderView'"), R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuideDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mHeaderView = null;
    target.mViewPager = null;
  }
}
