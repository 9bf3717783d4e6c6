/*
 * Finds the sponsored posts fragment's recycler view, progress layout and swipe layout in the
 * inflated view and clears them on unbind. It implements Unbinder directly, so unlike a subclass
 * binding it has no parent fields to bind or release.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;

import butterknife.internal.Utils;

public class SponsoredPostsFragment_ViewBinding implements Unbinder {
  private SponsoredPostsFragment target;

  public SponsoredPostsFragment_ViewBinding(SponsoredPostsFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type; the quoted field name
    // appears in that error.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressLayout = Utils.castView(Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'"), R.id.progress_layout, "field 'progressLayout'", ProgressLayout.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'"), R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SponsoredPostsFragment target = this.target;
    // Guards against a second unbind; the target reference is dropped first, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressLayout = null;
    target.swipeRefreshLayout = null;
  }
}
