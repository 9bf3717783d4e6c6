package app.transport;

/**
 * Marks a type as one whose tracks are followed; it declares no members of its own.
 */
public interface Trackable {
}
