/*
 * Adds the discard bottom bar to the base session binding. The constructor binds the base views
 * first, then finds the bar and stores it both in the fragment and here. It routes the bar's
 * clicks to onDiscardClick. unbind clears this class's binding before the base class's and throws
 * on a second call.
 */
package com.brivivel.android.app.fragments.schedule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class RecommendedSessionFragment_ViewBinding extends BaseSessionFragment_ViewBinding {
  private RecommendedSessionFragment target;

  private View vBottomBarView;

  @UiThread
  public RecommendedSessionFragment_ViewBinding(final RecommendedSessionFragment fragment, View source) {
    super(fragment, source);

    this.target = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.recommendation_discard_bottom_bar, "field 'vBottomBar' and method 'onDiscardClick'");
    fragment.vBottomBar = view;
    vBottomBarView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not open two reason dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onDiscardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedSessionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBottomBar = null;

    // The listener is removed through the kept reference because the fragment's field has already
    // been nulled.
    vBottomBarView.setOnClickListener(null);
    vBottomBarView = null;
    super.unbind();
  }
}
