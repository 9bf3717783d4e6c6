package app.transport;

/**
 * A function from one value to a result.
 */
public interface Callback2<T, R> {
    R invoke(T value);
}
