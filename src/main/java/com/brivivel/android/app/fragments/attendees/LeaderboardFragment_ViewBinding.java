/*
 * Binds a LeaderboardFragment's list, swipe-refresh, error and progress views from a root view and
 * sends clicks on the retry view to the fragment's onRetry. unbind later clears those fields and
 * removes the listener. Each lookup here is required, so the root view must contain every one of
 * these ids or the constructor throws.
 */
package com.brivivel.android.app.fragments.attendees;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;

public class LeaderboardFragment_ViewBinding implements Unbinder {
  private LeaderboardFragment target;

  /**
   * Kept so that unbind removes the click listener from the same view it was set on.
   */
  private View viewRetry;

  public LeaderboardFragment_ViewBinding(final LeaderboardFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'"), R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.progressLayout = Utils.castView(Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'"), R.id.progress_layout, "field 'progressLayout'", ProgressLayout.class);
    view = Utils.findRequiredView(source, R.id.retry, "method 'onRetry'");
    viewRetry = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so one tap reaches onRetry only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetry();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderboardFragment target = this.target;
    // A second unbind fails fast. A null target is the only record that the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.errorLayout = null;
    target.progressLayout = null;

    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
