package app.transport;

import java.util.HashMap;

/**
 * A map whose users lock lock around each use.
 */
public class SyncMap<K, V> {
    public final Object lock = new Object();
    public final HashMap<K, V> items = new HashMap<K, V>();

    public boolean containsKey(K key) {
        return items.containsKey(key);
    }
}
