/*
 * On click, calls selectFilter() on the attendee fragment's attendeeSearchPresenter; the clicked
 * view is ignored, and the presenter is read at click time, not at construction.
 */
package app.guide.handlers.filter;

import android.view.View;

import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;

public final class SelectFilterClickListener implements View.OnClickListener {

    public final AttendeeFilteredListFragment fragment;

    public SelectFilterClickListener(AttendeeFilteredListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.attendeeSearchPresenter.selectFilter();
    }
}
