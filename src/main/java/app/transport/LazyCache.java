package app.transport;

/**
 * A map that creates each value the first time its key is asked for.
 */
public class LazyCache<K, V> {
    public final SyncMap<K, V> map = new SyncMap<K, V>();

    /** The value for key, made by factory (given the key) and kept if there was none. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public V getOrCreate(K key, Callback2 factory) {
        synchronized (map.lock) {
            V value = map.items.get(key);
            if (value == null) {
                value = (V) factory.invoke(key);
                map.items.put(key, value);
            }
            return value;
        }
    }
}
