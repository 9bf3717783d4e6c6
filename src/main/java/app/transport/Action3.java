package app.transport;

/**
 * A callback that takes three arguments.
 */
public interface Action3 {
    void invoke(Object p1, Object p2, Object p3);
}
