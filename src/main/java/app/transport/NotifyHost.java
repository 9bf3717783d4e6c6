package app.transport;

/**
 * The object DefaultFactory makes, new on each call.
 */
public class NotifyHost {
}
