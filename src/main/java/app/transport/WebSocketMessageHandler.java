/*
 * Parses each text payload the server pushes as a batch of Bayeux messages and feeds them, in
 * order, to Connection.processMessage.
 */
package app.transport;

import fm.lanvozo.IAction1;

/**
 * Takes the messages the server pushes on the WebSocket outside a request and delivers them as a poll's are.
 */
public class WebSocketMessageHandler implements IAction1<ValueHolder> {
    public final Connection connection;

    public WebSocketMessageHandler(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(ValueHolder value) {
        // Payloads that are not text are ignored without a log entry.
        if (!(value.value instanceof String)) {
            return;
        }
        BayeuxMessage[] messages = BayeuxMessage.parseMessages((String) value.value);
        if (messages == null) {
            Connection.log.warn("Could not read messages received on the WebSocket.");
            return;
        }
        // Each processMessage result becomes the input for the next message, starting from the
        // connection's advisedInterval.
        int lastMessageId = connection.advisedInterval;
        for (BayeuxMessage message : messages) {
            // Each message is caught on its own, so a failing message is logged and the rest of
            // the batch still runs. In that case lastMessageId keeps its value from before the
            // failure.
            try {
                lastMessageId = connection.processMessage(message, lastMessageId);
            } catch (Exception ex) {
                Connection.log.error("Could not receive message.", ex);
            }
        }
    }
}
