/*
 * Holds an event id and forwards it to the supplied Logbook.Book's event-check-in logging call
 * whenever apply runs.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class EventCheckInAction implements Logbook.Action {

    public final String eventId;

    public EventCheckInAction(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logEventCheckIn(eventId);
    }
}
