/*
 * Forwards the swipe-to-refresh gesture on the events screen to the events list presenter's
 * refresh; the listener adds no other step of its own.
 */
package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivel.android.app.fragments.EventsFragment;

public final class EventsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EventsFragment fragment;

    public EventsRefreshListener(EventsFragment eventsFragment) {
        this.fragment = eventsFragment;
    }

    public void onRefresh() {
        this.fragment.eventsListPresenter.refresh();
    }
}
