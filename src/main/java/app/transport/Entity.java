package app.transport;

/**
 * Base of the signalling messages: a serializable object with dynamic properties.
 */
public abstract class Entity extends Message2 {
}
