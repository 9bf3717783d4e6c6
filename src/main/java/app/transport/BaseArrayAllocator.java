package app.transport;

import java.util.ArrayList;

/**
 * A locked list whose array form has the element type the subclass makes (createArray), so callers may cast
 * getItems() and items.toArray() to it.
 */
public abstract class BaseArrayAllocator {
    public Object lock;
    public final ArrayList<Object> items = new ArrayList<Object>() {
        @Override
        public Object[] toArray() {
            return super.toArray(createArray(size()));
        }
    };
    private Object[] snapshot;

    public BaseArrayAllocator(Object lock) {
        this.lock = lock;
    }

    public abstract Object[] createArray(int length);

    public Object[] getItems() {
        synchronized (lock) {
            if (snapshot == null) {
                snapshot = items.toArray();
            }
            return snapshot;
        }
    }

    /** Drops the snapshot after items changed. */
    public void onChanged() {
        synchronized (lock) {
            snapshot = null;
        }
    }

    public void add(Object item) {
        synchronized (lock) {
            items.add(item);
            snapshot = null;
        }
    }

    public boolean remove(Object item) {
        synchronized (lock) {
            snapshot = null;
            return items.remove(item);
        }
    }

    public void clear() {
        synchronized (lock) {
            items.clear();
            snapshot = null;
        }
    }
}
