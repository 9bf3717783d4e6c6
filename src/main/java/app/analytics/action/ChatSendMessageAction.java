/*
 * Holds the message text and forwards it unchanged to the supplied Logbook.Book's send-message
 * logging call whenever apply runs.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class ChatSendMessageAction implements Logbook.Action {

    public final String message;

    public ChatSendMessageAction(String message) {
        this.message = message;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logChatSendMessage(message);
    }
}
