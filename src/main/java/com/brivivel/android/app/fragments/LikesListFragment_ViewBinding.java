/*
 * A ButterKnife binding that finds the swipe-refresh layout and the recycler view under a root
 * view, casts them to their types and assigns them to the fragment's fields; unbind sets both
 * fields back to null.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class LikesListFragment_ViewBinding implements Unbinder {
  private LikesListFragment target;

  public LikesListFragment_ViewBinding(LikesListFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a SwipeRefreshLayout; the quoted field name
    // only serves the error message.
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LikesListFragment target = this.target;
    // A second unbind throws; the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
