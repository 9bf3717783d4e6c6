package app.transport;

/**
 * A handler with no argument and a fixed id.
 */
public interface InvokeHandler {
    void invoke();

    String getId();
}
