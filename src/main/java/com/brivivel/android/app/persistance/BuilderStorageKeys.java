/*
 * Holds the typed storage key for the builder events cache, stored under the string id
 * events_cache_temp.
 */
package com.brivivel.android.app.persistance;

import app.norlarix.mapping.StringStorageKey;
import com.brivivel.android.app.data.reductor.BuilderEvents;

public interface BuilderStorageKeys {

    StorageKey<BuilderEvents.Cache> EVENTS = new StringStorageKey<>("events_cache_temp");
}
