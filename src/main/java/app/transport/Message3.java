package app.transport;

/**
 * Base of the fixed-size buffers; it holds nothing of its own.
 */
public abstract class Message3 {
    public int type;
}
