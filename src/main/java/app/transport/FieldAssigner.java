package app.transport;

/**
 * Sets one named field of a target from its serialized value.
 */
public interface FieldAssigner<T, K, V> {
    void invoke(T target, K name, V value);
}
