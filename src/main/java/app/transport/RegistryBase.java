package app.transport;

import java.util.ArrayList;

/**
 * A list of registered items; a subclass indexes them as they come and go (add and remove run after the
 * list has changed) and types the array of them (toArray).
 */
public abstract class RegistryBase {
    private final ArrayList<Object> items = new ArrayList<Object>();

    public void register(Object item) {
        synchronized (items) {
            items.add(item);
        }
        add(item);
    }

    /** False when the item was not registered. */
    public boolean unregister(Object item) {
        synchronized (items) {
            if (!items.remove(item)) {
                return false;
            }
        }
        remove(item);
        return true;
    }

    public Object[] getValues() {
        synchronized (items) {
            return toArray(new ArrayList<Object>(items));
        }
    }

    public abstract void add(Object item);

    public abstract void remove(Object item);

    public abstract Object[] toArray(ArrayList items);
}
