package app.transport;

/**
 * Base of the session states; it holds nothing of its own.
 */
public abstract class BaseState {
}
