/*
 * Holds an event id and forwards it to the supplied Logbook.Book's event-open logging call
 * whenever apply runs.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class EventOpenAction implements Logbook.Action {

    public final String eventId;

    public EventOpenAction(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logEventOpen(eventId);
    }
}
