/*
 * Fills the fragment's three view fields from an inflated layout and clears them again. The
 * constructor looks up each id in the given view and fails when a view is missing or has the wrong
 * type. unbind nulls the fields and can run only once.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    target.mEmptyText = Utils.castView(Utils.findRequiredView(source, R.id.empty, "field 'mEmptyText'"), R.id.empty, "field 'mEmptyText'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyText = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
