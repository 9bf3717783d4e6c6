/*
 * Connects the attendee fragment's swipe-to-refresh gesture to its presenter, so that each pull
 * calls the presenter's refresh; the presenter field must already be set when the gesture fires.
 */
package app.attendees.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivel.android.app.fragments.attendees.AttendeeFragment;

public final class AttendeeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AttendeeFragment fragment;

    public AttendeeRefreshListener(AttendeeFragment attendeeFragment) {
        this.fragment = attendeeFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.fragment.presenter.refresh();
    }
}
