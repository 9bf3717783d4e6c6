package app.transport;

import java.util.HashMap;

/**
 * Codec entries by key, such as the static RTP payload types by their decimal text.
 */
public class CodecMap<K, V> extends HashMap<K, V> {
    public void add(K key, V value) {
        put(key, value);
    }
}
