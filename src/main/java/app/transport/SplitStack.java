package app.transport;

/**
 * A last-in first-out stack that is safe to share between threads.
 */
public class SplitStack<T> {
    public final StackList<T> items = new StackList<T>();

    public void push(T item) {
        synchronized (items.list) {
            items.list.add(item);
        }
    }

    /** Puts a returned item back on the stack for reuse. */
    public void release(T item) {
        push(item);
    }
}
