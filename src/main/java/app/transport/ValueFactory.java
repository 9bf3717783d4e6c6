package app.transport;

/**
 * A functional interface for creating a new value.
 * @param <R> The type of value.
 */
public interface ValueFactory<R> {

    /**
     * Invokes the factory.
     * @return The new value.
     */
    R invoke();
}
