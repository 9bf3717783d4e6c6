package app.transport;

/**
 * A three-argument callback with a fixed id, so that it can be found again in a handler list.
 */
public interface ActionCallback3 {
    void invoke(Object p1, Object p2, Object p3);

    String getId();
}
