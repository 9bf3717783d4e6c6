package app.transport;

import java.util.ArrayList;

/**
 * A list that is safe to share between threads: changes are made under a lock, and readers iterate the typed
 * array snapshot in items, which each change replaces. Subclasses type the array (toArray) and hear of each
 * added and removed item.
 */
public abstract class SyncCollection {
    private final ArrayList<Object> list = new ArrayList<Object>();
    private final Object listLock = new Object();

    /** The items, in the order they were added; replaced, never changed in place. */
    public Object[] items;

    protected SyncCollection() {
        items = toArray(new ArrayList<Object>());
    }

    /** Copies the list into an array of the item type. */
    public abstract Object[] toArray(ArrayList lst);

    /** A new empty collection of the same kind. */
    public abstract SyncCollection createEmpty();

    public SyncCollection createCollection() {
        return createEmpty();
    }

    public void onAdded(Object item) {
    }

    public void onRemoved(Object item) {
    }

    public void add(Object item) {
        synchronized (listLock) {
            list.add(item);
            items = toArray(list);
        }
        onAdded(item);
    }

    public boolean remove(Object item) {
        boolean removed;
        synchronized (listLock) {
            removed = list.remove(item);
            if (removed) {
                items = toArray(list);
            }
        }
        if (removed) {
            onRemoved(item);
        }
        return removed;
    }

    /** Removes and returns the first item, or null when there is none. */
    public Object take() {
        Object item;
        synchronized (listLock) {
            if (list.isEmpty()) {
                return null;
            }
            item = list.remove(0);
            items = toArray(list);
        }
        onRemoved(item);
        return item;
    }

    public void clear() {
        Object[] removed;
        synchronized (listLock) {
            removed = items;
            list.clear();
            items = toArray(list);
        }
        for (Object item : removed) {
            onRemoved(item);
        }
    }

    public int getCount() {
        return items.length;
    }
}
