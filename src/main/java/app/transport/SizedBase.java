package app.transport;

/**
 * Base of the sized signalling messages: the kind of message it holds.
 */
public abstract class SizedBase {
    public int kind;
}
