package app.transport;

/**
 * Marks a type as a handle on a signalling session; it declares no members of its own.
 */
public interface SessionHandle {
}
