package com.brivivel.android.app.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stable list item ids: each distinct key gets the next number the first time it is seen and
 * keeps it afterwards.
 */
public class IdGenerator<K> {

    private final Map<K, Long> ids = new HashMap<>();

    public synchronized long getId(K key) {
        Long id = ids.get(key);
        if (id == null) {
            id = (long) ids.size();
            ids.put(key, id);
        }
        return id;
    }
}
