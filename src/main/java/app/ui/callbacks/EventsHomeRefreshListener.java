/*
 * Swipe-to-refresh callback for the events home screen. Each pull calls the presenter's
 * onRefreshed, and the presenter field is read from the fragment at refresh time.
 */
package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivel.android.app.fragments.EventsHomeFragment;

public final class EventsHomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EventsHomeFragment fragment;

    public EventsHomeRefreshListener(EventsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.presenter.onRefreshed();
    }
}
