package com.brivivel.android.app.persistance;

/**
 * Stores a value under a StorageKey and loads it back; a key never saved loads as null or the
 * delegate's default.
 */
public interface Persister {

    <T> void save(StorageKey<T> key, T object);

    <T> T load(StorageKey<T> key);
}
