/*
 * ButterKnife binding for EventsFragment. The constructor finds each required view by id in
 * source, casts it to the field's type and stores it on the target. It also gives search_events a
 * debounced click listener that calls searchEvents(). unbind nulls every bound field and removes
 * that listener; calling unbind a second time throws.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  /**
   * Kept only so unbind can remove the click listener after the target field is cleared.
   */
  private View searchEventsView;

  public EventsFragment_ViewBinding(final EventsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // has another type; the quoted text names the field in those error messages.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyTextView = Utils.castView(Utils.findRequiredView(source, R.id.empty_text, "field 'emptyTextView'"), R.id.empty_text, "field 'emptyTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_events, "field 'searchEvents' and method 'searchEvents'");
    target.searchEvents = view;
    searchEventsView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so searchEvents
    // is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvents();
      }
    });
    // No cast is needed because searchEventsMoto is declared as a plain View.
    target.searchEventsMoto = Utils.findRequiredView(source, R.id.search_events_moto, "field 'searchEventsMoto'");
    target.progressView = Utils.castView(Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressView'"), R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'"), R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EventsFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.emptyTextView = null;
    target.searchEvents = null;
    target.searchEventsMoto = null;
    target.progressView = null;
    target.swipeRefreshLayout = null;

    // Removing the listener releases the anonymous class's reference to the fragment.
    searchEventsView.setOnClickListener(null);
    searchEventsView = null;
  }
}
