package app.transport;

/**
 * A two-argument callback with a fixed id.
 */
public interface Callback {
    void invoke(Object p1, Object p2);

    String getId();
}
