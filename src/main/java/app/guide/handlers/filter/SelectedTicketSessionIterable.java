/*
 * Lazy Iterable of schedule sessions: each iterator() call asks the fragment's scheduleProvider
 * for the feature's currently selected ticket and iterates over all sessions for that feature and
 * ticket, so a later iteration reflects a changed ticket selection.
 */
package app.guide.handlers.filter;

import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;

import java.util.Iterator;

public final class SelectedTicketSessionIterable implements Iterable {

    public final ScheduleFilteredListFragment fragment;

    public final ScheduleFeature feature;

    public SelectedTicketSessionIterable(ScheduleFilteredListFragment fragment, ScheduleFeature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Iterator iterator() {
        final ScheduleFilteredListFragment fragment = this.fragment;
        final ScheduleFeature feature = this.feature;

        final ScheduleProvider provider = fragment.scheduleProvider;
        return provider.getAllSessions(feature, provider.getSelectedTicket(feature)).iterator();
    }
}
