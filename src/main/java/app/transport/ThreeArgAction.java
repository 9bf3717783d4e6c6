package app.transport;

/**
 * A three-argument action with a fixed id.
 */
public interface ThreeArgAction {
    void invoke(Object p1, Object p2, Object p3);

    String getId();
}
