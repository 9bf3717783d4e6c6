package app.transport;

import fm.lanvozo.ILog;

import java.util.ArrayList;

/**
 * Sends pending messages one at a time.
 */
public class MessageSender {
    public static ILog log = new Logger(MessageSender.class.getName());

    public final ArrayList<PendingMessage> messages = new ArrayList<PendingMessage>();
    public boolean sending;

    /** Ends the send in flight, so the next message may be sent. */
    public void resetSending() {
        synchronized (messages) {
            sending = false;
        }
    }

    /** Removes the message; sent tells whether it went out. */
    public void removeMessage(PendingMessage message, boolean sent) {
        synchronized (messages) {
            messages.remove(message);
        }
    }
}
