/*
 * Holds an event id, not a chat id, and forwards it to the supplied Logbook.Book's
 * user-has-not-joined-event logging call on apply.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class ChatUserNotJoinedEventAction implements Logbook.Action {

    public final String eventId;

    public ChatUserNotJoinedEventAction(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logChatUserHasNotJoinedEvent(eventId);
    }
}
