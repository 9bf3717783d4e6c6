package app.transport;

/**
 * Tells a handler that a transfer of Bayeux messages is about to start; sender is the client that sends them.
 */
public class RequestCreatedEvent {
    public Object sender;
}
