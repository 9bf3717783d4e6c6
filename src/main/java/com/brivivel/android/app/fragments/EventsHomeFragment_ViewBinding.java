/*
 * Binds the fragment's layout views for Butter Knife: the constructor looks up each view in
 * source, casts it and stores it in the fragment's public fields, then sets up the search click.
 * unbind clears those fields and removes the click listener, and it may run only once per binding.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.HorizontalCardsGroup;
import com.brivivel.android.app.widget.header.HeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class EventsHomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can find the fragment; set to null to mark the binding as cleared.
   */
  private EventsHomeFragment target;

  /**
   * Held only so that unbind can detach its click listener.
   */
  private View searchView;

  public EventsHomeFragment_ViewBinding(final EventsHomeFragment target, View source) {
    this.target = target;

    View view;
    // Bound with plain findViewById, so a layout without header_view leaves the field null, and
    // setAppearance checks for that; every other view uses findRequiredView, which throws when the
    // view is missing.
    target.headerView = Utils.castView(source.findViewById(R.id.header_view), R.id.header_view, "field 'headerView'", HeaderView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Stored as a plain View with no cast, matching the View type of the field.
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'"), R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.eventsContainer = Utils.findRequiredView(source, R.id.events_container, "field 'eventsContainer'");
    target.featuredEventsGroup = Utils.castView(Utils.findRequiredView(source, R.id.featured_events, "field 'featuredEventsGroup'"), R.id.featured_events, "field 'featuredEventsGroup'", HorizontalCardsGroup.class);
    target.yourEventsGroup = Utils.castView(Utils.findRequiredView(source, R.id.your_events, "field 'yourEventsGroup'"), R.id.your_events, "field 'yourEventsGroup'", HorizontalCardsGroup.class);
    target.upcomingEventsGroup = Utils.castView(Utils.findRequiredView(source, R.id.upcoming_events, "field 'upcomingEventsGroup'"), R.id.upcoming_events, "field 'upcomingEventsGroup'", HorizontalCardsGroup.class);
    target.pastEventsGroup = Utils.castView(Utils.findRequiredView(source, R.id.past_events, "field 'pastEventsGroup'"), R.id.past_events, "field 'pastEventsGroup'", HorizontalCardsGroup.class);
    // Looked up as required, so the layout must contain a search view.
    view = Utils.findRequiredView(source, R.id.search, "method 'searchClicked'");
    searchView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling searchClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EventsHomeFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that uses these views sees null until the views are bound again.
    target.headerView = null;
    target.toolbar = null;
    target.emptyLayout = null;
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.eventsContainer = null;
    target.featuredEventsGroup = null;
    target.yourEventsGroup = null;
    target.upcomingEventsGroup = null;
    target.pastEventsGroup = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
