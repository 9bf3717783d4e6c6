/*
 * Looks up the toolbar, list, filter result panel, empty-state text and sticky header of a
 * BaseFilteredListFragment layout by id and assigns them to its fields, and unbind clears them.
 * All five views are required, so a layout missing any one of them fails when the binding is
 * built.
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

public class BaseFilteredListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private BaseFilteredListFragment target;

  public BaseFilteredListFragment_ViewBinding(BaseFilteredListFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception raised when the view is missing or
    // has another class.
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFilterResultsView = Utils.findRequiredView(source, R.id.filter_results_layout, "field 'mFilterResultsView'");
    target.mEmptyText = Utils.castView(Utils.findRequiredView(source, R.id.empty_text, "field 'mEmptyText'"), R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mStickyHeaderLayout = Utils.castView(Utils.findRequiredView(source, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'"), R.id.sticky_header_layout, "field 'mStickyHeaderLayout'", StickyHeaderLayout.class);
  }

  @Override
  public void unbind() {
    BaseFilteredListFragment target = this.target;
    // A second unbind throws instead of writing to a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the old views so they are not kept after the view is destroyed.
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mFilterResultsView = null;
    target.mEmptyText = null;
    target.mStickyHeaderLayout = null;
  }
}
