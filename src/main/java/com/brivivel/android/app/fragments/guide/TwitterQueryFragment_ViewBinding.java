/*
 * Looks up three views of TwitterQueryFragment by id in the source view and stores them in its
 * fields, and unbind sets them back to null. Unlike the sponsors binding, it has no superclass
 * binding and sets no listeners.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class TwitterQueryFragment_ViewBinding implements Unbinder {
  private TwitterQueryFragment target;

  public TwitterQueryFragment_ViewBinding(TwitterQueryFragment target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing, and castView fails if the view is not a
    // SwipeRefreshLayout.
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'"), R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyTextView = Utils.castView(Utils.findRequiredView(source, R.id.empty_text, "field 'emptyTextView'"), R.id.empty_text, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TwitterQueryFragment target = this.target;
    // target is cleared right after this check, so calling unbind twice always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyTextView = null;
  }
}
