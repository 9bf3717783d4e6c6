/*
 * Connects NewsQueryFragment's swipe layout, recycler and empty-text fields to views in the
 * inflated layout, and clears them on unbind. Each lookup requires the view to exist and checks
 * its class, reporting the field name when either check fails.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class NewsQueryFragment_ViewBinding implements Unbinder {
  private NewsQueryFragment target;

  public NewsQueryFragment_ViewBinding(NewsQueryFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'"), R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyTextView = Utils.castView(Utils.findRequiredView(source, R.id.empty_text, "field 'emptyTextView'"), R.id.empty_text, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsQueryFragment target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws; nulling the
    // fields drops the fragment's references to the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyTextView = null;
  }
}
