package app.transport;

/**
 * A change of a signalling transport's state, with the exception that caused it, if any.
 */
public class StateEvent {
    public Exception exception;
}
