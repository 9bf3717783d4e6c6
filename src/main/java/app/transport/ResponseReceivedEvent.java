package app.transport;

/**
 * Tells a handler that a transfer of Bayeux messages has come back; sender is the client that sends them.
 */
public class ResponseReceivedEvent {
    public Object sender;
    public MessageResponse response;
}
