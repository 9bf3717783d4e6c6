/*
 * Connects views in an AttendeeFilteredListFragment layout to its fields by looking each one up by
 * resource id in the source view, and clears those fields again on unbind. It covers the five
 * fields declared in BaseFilteredListFragment plus progressView.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class AttendeeFilteredListFragment_ViewBinding implements Unbinder {
  /**
   * Set only until unbind runs; null afterwards marks the binding as used up.
   */
  private AttendeeFilteredListFragment target;

  public AttendeeFilteredListFragment_ViewBinding(AttendeeFilteredListFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the given class. The quoted field name only appears in those error messages.
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFilterResultsView = Utils.findRequiredView(source, R.id.filter_results_layout, "field 'mFilterResultsView'");
    target.mEmptyText = Utils.castView(Utils.findRequiredView(source, R.id.empty_text, "field 'mEmptyText'"), R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mStickyHeaderLayout = Utils.castView(Utils.findRequiredView(source, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'"), R.id.sticky_header_layout, "field 'mStickyHeaderLayout'", StickyHeaderLayout.class);
    target.progressView = Utils.castView(Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressView'"), R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
  }

  @Override
  public void unbind() {
    AttendeeFilteredListFragment target = this.target;
    // A second unbind fails at once instead of writing into a fragment that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the old view hierarchy be collected while the fragment object
    // lives on.
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mFilterResultsView = null;
    target.mEmptyText = null;
    target.mStickyHeaderLayout = null;
    target.progressView = null;
  }
}
