package app.transport;

/**
 * Makes a new value each time it is invoked.
 */
public interface Supplier<T> {
    T invoke();
}
