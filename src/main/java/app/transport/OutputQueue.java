package app.transport;

/**
 * A first-in first-out queue of items; the list is locked while it changes.
 */
public class OutputQueue<T> {
    public ItemList<T> items = new ItemList<T>();

    public void enqueue(T item) {
        synchronized (items.items) {
            items.items.add(item);
        }
    }

    public void add(T item) {
        enqueue(item);
    }

    public int size() {
        synchronized (items.items) {
            return items.items.size();
        }
    }
}
