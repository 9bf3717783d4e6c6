/*
 * Lazily compares the start dates of two events' cards when asked, so the work only happens on
 * get.
 */
package app.ui.helpers;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.events.Event;

public final class EventStartDateComparison implements Supplier<Integer> {

    public final Event first;
    public final Event second;

    public EventStartDateComparison(Event first, Event second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Integer get() {
        // Negative when the first starts earlier, positive when later, zero when equal, following
        // the date type's own compareTo.
        return first.card().startDate().compareTo(second.card().startDate());
    }
}
