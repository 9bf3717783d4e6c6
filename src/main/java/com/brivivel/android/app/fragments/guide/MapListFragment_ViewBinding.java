/*
 * Binds MapListFragment's recycler, swipe layout, empty-state view and favorites button, wires the
 * button to onFavoritesClick, and resolves the ocean_blue color. unbind nulls the view fields and
 * removes the click listener. A second unbind throws.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.github.clans.fab.FloatingActionButton;

public class MapListFragment_ViewBinding implements Unbinder {
  private MapListFragment target;

  /**
   * Holds the fab view so unbind can remove its click listener after the fragment's own field has
   * been nulled.
   */
  private View view7f0a0418;

  public MapListFragment_ViewBinding(final MapListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The empty-state view is bound as a plain View, so no cast is done.
    target.mNoContentTextView = Utils.findRequiredView(source, R.id.no_content, "field 'mNoContentTextView'");
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFavoritesClick'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    view7f0a0418 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so
    // onFavoritesClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoritesClick();
      }
    });
    // The color is resolved once at bind time from the layout's context.
    target.mFabColor = ContextCompat.getColor(source.getContext(), R.color.ocean_blue);
  }

  @Override
  public void unbind() {
    MapListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mNoContentTextView = null;
    target.mFab = null;

    // Removing the listener releases the click listener's link to the fragment, and nulling the
    // field finishes the cleanup. mFabColor is an int and is left as it is.
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
  }
}
