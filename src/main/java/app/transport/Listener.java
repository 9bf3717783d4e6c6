package app.transport;

/**
 * Marks a type as one that listens to a track group; it declares no members of its own.
 */
public interface Listener {
}
