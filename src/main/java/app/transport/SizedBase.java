package app.transport;

/**
 * Base of the sized signalling messages; it holds nothing of its own.
 */
public abstract class SizedBase {
}
