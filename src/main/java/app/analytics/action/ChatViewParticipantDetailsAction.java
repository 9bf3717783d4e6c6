/*
 * Holds a participant id and forwards it unchanged to the supplied Logbook.Book's
 * view-participant-details logging call each time apply is invoked.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class ChatViewParticipantDetailsAction implements Logbook.Action {

    public final String participantId;

    public ChatViewParticipantDetailsAction(String participantId) {
        this.participantId = participantId;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logChatViewParticipantDetails(participantId);
    }
}
