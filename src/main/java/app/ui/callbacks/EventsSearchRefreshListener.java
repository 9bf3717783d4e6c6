/*
 * Swipe-to-refresh callback for the events search screen. Each pull gesture calls the search
 * presenter's reload, and the presenter field is read from the fragment at refresh time.
 */
package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivel.android.app.fragments.EventsSearchFragment;

public final class EventsSearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EventsSearchFragment fragment;

    public EventsSearchRefreshListener(EventsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.eventsSearchPresenter.reload();
    }
}
