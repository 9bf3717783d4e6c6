/*
 * Looks up three views by id under a source view and stores them on a SessionPollsFragment, and
 * also stores a margin read from resources. The constructor does all the binding. unbind clears
 * the view fields and drops the target, so it may be called only once per binding.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;

public class SessionPollsFragment_ViewBinding implements Unbinder {
  private SessionPollsFragment target;

  public SessionPollsFragment_ViewBinding(SessionPollsFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent and castView throws if the view is not of the
    // given class; the quoted field name goes into that error message.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeLayout'"), R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mProgressLayout = Utils.castView(Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    Context context = source.getContext();
    // The dimension is converted to a whole number of pixels for the current display.
    target.mItemsMargin = context.getResources().getDimensionPixelSize(R.dimen.timeline_margin);
  }

  @Override
  public void unbind() {
    SessionPollsFragment target = this.target;
    // After the first unbind the target is null, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; mItemsMargin keeps its value.
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.mProgressLayout = null;
  }
}
