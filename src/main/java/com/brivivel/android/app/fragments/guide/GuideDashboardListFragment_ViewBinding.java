/*
 * Assigns the header view and list view found in the fragment's inflated layout to its fields, and
 * clears them again on unbind. A second unbind finds the target already cleared and throws.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.header.HeaderView;

/**
 * Binds the list dashboard's event header and its list of features onto the fragment.
 */
public class GuideDashboardListFragment_ViewBinding implements Unbinder {
  private GuideDashboardListFragment target;

  public GuideDashboardListFragment_ViewBinding(GuideDashboardListFragment target, View source) {
    this.target = target;

    // Both lookups throw when the layout lacks the id or the view has another type, so a layout
    // change fails at bind time.
    target.mHeaderView = Utils.castView(Utils.findRequiredView(source, R.id.header_view, "field 'mHeaderView'"), R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    GuideDashboardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mListView = null;
  }
}
