/*
 * Connects AttendeeFragment to its layout: the constructor looks up each required view by id and
 * stores it in the fragment's fields, and it sets click listeners on the retry and sign-up views
 * that call onRetry and onSignUpClick. unbind must come after construction and only once; it nulls
 * the fragment's fields and removes both listeners.
 */
package com.brivivel.android.app.fragments.attendees;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

/**
 * Binds the attendee list's views and wires retry and sign-up to their methods; unbind clears them.
 */
public class AttendeeFragment_ViewBinding implements Unbinder {
  private AttendeeFragment target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View viewRetry;

  private View viewSignUp;

  public AttendeeFragment_ViewBinding(final AttendeeFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws at once; the quoted text names the field in
    // that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mStickyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'", StickyHeaderLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Stored as a plain View, with no cast.
    target.mEmtpyContainer = Utils.findRequiredView(source, R.id.empty_container, "field 'mEmtpyContainer'");
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressLayout'", MaterialProgressView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", ViewGroup.class);
    // Here the quoted text names the method the view triggers, for the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.retry, "method 'onRetry'");
    viewRetry = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
    // reset, so a quick double tap calls onRetry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up, "method 'onSignUpClick'");
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
  }

  @Override
  public void unbind() {
    AttendeeFragment target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mStickyHeaderLayout = null;
    target.mRecyclerView = null;
    target.mEmtpyContainer = null;
    target.progressLayout = null;
    target.errorLayout = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
  }
}
