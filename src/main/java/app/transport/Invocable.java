/*
 * A generic single-method function from a T argument to an R result.
 */
package app.transport;

public interface Invocable<T, R> {
    R invoke(T t);
}
