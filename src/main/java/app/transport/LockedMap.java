/*
 * Pairs a HashMap with a lock object. containsKey reads under the lock, and other users of the
 * public map must synchronize on lock themselves.
 */
package app.transport;

import java.util.HashMap;

public class LockedMap<TKey, TValue> {

    public HashMap<TKey, TValue> map = new HashMap<TKey, TValue>();
    public Object lock = new Object();

    public boolean containsKey(TKey key) {
        synchronized (this.lock) {
            return this.map.containsKey(key);
        }
    }
}
