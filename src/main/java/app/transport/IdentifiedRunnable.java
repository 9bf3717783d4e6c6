package app.transport;

/**
 * A task with a fixed id.
 */
public interface IdentifiedRunnable {
    void invoke();

    String getId();
}
