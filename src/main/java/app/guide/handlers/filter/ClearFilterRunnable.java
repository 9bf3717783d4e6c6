/*
 * Resets the attendee search each time it runs by applying AttendeeFilter.empty() through the
 * fragment's attendeeSearchPresenter.
 */
package app.guide.handlers.filter;

import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.model.attendee.AttendeeFilter;

public final class ClearFilterRunnable implements Runnable {

    public final AttendeeFilteredListFragment fragment;

    public ClearFilterRunnable(AttendeeFilteredListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.attendeeSearchPresenter.applyFilter(AttendeeFilter.empty());
    }
}
