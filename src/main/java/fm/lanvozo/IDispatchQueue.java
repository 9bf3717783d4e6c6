package fm.lanvozo;

/**
 * A queue whose items are handed, one at a time, to a processing action.
 */
public interface IDispatchQueue<T> {
    /** Adds an item to the queue. */
    void enqueue(T item);

    void destroy();
}
