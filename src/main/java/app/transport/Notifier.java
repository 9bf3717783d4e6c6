package app.transport;

/**
 * Marks a type as one that tells listeners of its changes; it declares no members of its own.
 */
public interface Notifier {
}
