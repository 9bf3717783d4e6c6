/*
 * Binds views of DormeRiaFragment's layout to its fields through ButterKnife's Unbinder interface.
 * The constructor looks up each view by id in the given source view and casts it to the field's
 * type. unbind clears those view fields and can succeed only once.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonHelpers;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.CustomToolbarTitle;
import com.brivivel.android.app.widget.ProgressLayout;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.google.android.material.appbar.AppBarLayout;


public class DormeRiaFragment_ViewBinding implements Unbinder {
  private DormeRiaFragment target;

  /**
   * findRequiredView throws if an id is missing from source, and castView throws if the view has a
   * different class. Each error message names the field it failed on.
   */
  public DormeRiaFragment_ViewBinding(DormeRiaFragment target, View source) {
    this.target = target;

    target.rootLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.coordinator_layout, "field 'rootLayout'"), R.id.coordinator_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.mRecyclerView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", ObservableRecyclerView.class);
    target.mSwipeLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeLayout'"), R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mProgressLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mToolbar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.appBar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.appbar, "field 'appBar'"), R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.title = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.toolbar_title, "field 'title'"), R.id.toolbar_title, "field 'title'", CustomToolbarTitle.class);

    // The pixel size of R.dimen.timeline_margin is resolved once, at bind time, from the source
    // view.
    target.mItemsMargin = CommonHelpers.getDimensionPixelSize(source, R.dimen.timeline_margin);
  }

  @Override
  public void unbind() {
    DormeRiaFragment target = this.target;
    // Clearing this.target on the first call is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven view fields are cleared; mItemsMargin keeps the value it was given at bind
    // time.
    target.rootLayout = null;
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.mProgressLayout = null;
    target.mToolbar = null;
    target.appBar = null;
    target.title = null;
  }
}
