/*
 * Maps each storage key to a delegate that knows how to load and save that key's value. Subclasses
 * call register in their constructors, and load and save then look up the delegate and forward to
 * it. The factory methods build delegates for plain preference strings and booleans, JSON in
 * preferences, JSON in an atomic file, read-only assets, and forwarding to another Persister;
 * cachedInMemory wraps any of these. The delegates differ in how failures surface: preference JSON
 * errors are rethrown unchecked, while file errors are logged and reported as null or a skipped
 * write.
 */
package com.brivivel.android.app.persistance;

import android.content.Context;
import android.content.SharedPreferences;


import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import androidx.core.util.AtomicFile;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okio.BufferedSource;
import okio.Okio;

import timber.log.Timber;

public abstract class BasePersisterImpl implements Persister {

    /**
     * Storage strategy for one key; the key is passed back in so a delegate can use key.id() as
     * its preference name or asset path.
     */
    public interface PersisterDelegate<T> {
        T load(StorageKey<T> key);
        void save(StorageKey<T> key, T object);
    }

    /**
     * Raw types let one map hold delegates of different value types. load and save recover the
     * type through the StorageKey<T> they are given.
     */
    @SuppressWarnings("unchecked")
    private final Map<StorageKey, PersisterDelegate> delegates =
            new HashMap<>();

    /**
     * Turns a lookup miss into an IllegalStateException naming the key id, instead of a
     * NullPointerException later.
     */
    private <T> void checkNonNull(StorageKey<T> key, PersisterDelegate<T> delegate) {
        if (delegate == null) {
            throw new IllegalStateException(key.id() + " not registered");
        }
    }

    /**
     * The key id is used directly as the preference name, and a missing entry loads as null.
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    public PersisterDelegate<String> stringPrefPersister(final SharedPreferences prefs) {
        return new PersisterDelegate<String>() {
            @Override
            public String load(StorageKey<String> key) {
                return prefs.getString(key.id(), null);
            }

            @Override
            public void save(StorageKey<String> key, String object) {
                prefs.edit()
                        .putString(key.id(), object)
                        .apply();
            }
        };
    }

    /**
     * A missing entry loads as defaultValue. Saving null would fail when it is unboxed for
     * putBoolean.
     */
    public PersisterDelegate<Boolean> booleanPrefPersister(final SharedPreferences prefs,
                                                           final boolean defaultValue) {
        return new PersisterDelegate<Boolean>() {
            @Override
            public Boolean load(StorageKey<Boolean> key) {
                return prefs.getBoolean(key.id(), defaultValue);
            }

            @Override
            public void save(StorageKey<Boolean> key, Boolean object) {
                prefs.edit()
                        .putBoolean(key.id(), object)
                        .apply();
            }
        };
    }

    /**
     * Each call creates its own cache, so two wrappers around the same storage do not see each
     * other's values.
     */
    public <T> PersisterDelegate<T> cachedInMemory(final PersisterDelegate<T> delegate) {
        final AtomicReference<T> cache = new AtomicReference<>();

        return new PersisterDelegate<T>() {
            @Override
            public T load(StorageKey<T> key) {
                T cached = cache.get();
                // Only non-null results are cached, so an absent value keeps hitting the delegate.
                // If another thread filled the cache first, compareAndSet fails and that thread's
                // value is returned instead.
                if (cached == null) {
                    T result = delegate.load(key);
                    if (cache.compareAndSet(null, result)) {
                        return result;
                    } else {
                        return cache.get();
                    }
                } else {
                    Timber.d("returning cached %s", key.id());
                    return cached;
                }
            }

            @Override
            public void save(StorageKey<T> key, T object) {
                // The cache is updated before the delegate writes, and the write is skipped when
                // old and new are identical or equal. For example, saving "s1" twice writes once.
                // Saving null after "s1" writes null through and empties the cache.
                T oldObject = cache.getAndSet(object);
                if (! (oldObject == object || (oldObject != null && oldObject.equals(object)))) {
                    delegate.save(key, object);
                }
            }
        };
    }

    /**
     * The key id is the asset path. The type is fixed per delegate, so the key must match the
     * asset's content. An IOException on open or parse is rethrown unchecked via ExceptionHelper.
     */
    public <T> PersisterDelegate<T> assetsOneWayPersister(final JavaType type,
                                                          final ObjectMapper mapper,
                                                          final Context context) {
        return new PersisterDelegate<T>() {
            @Override
            public T load(StorageKey<T> key) {
                // read the whole asset into memory, then decrypt it
                try (BufferedSource content = Okio.buffer(Okio.source(context.getAssets().open(key.id())))) {
                    String decrypted = Utils.decrypt(content.readByteString());
                    return mapper.readValue(decrypted, type);
                } catch (IOException ex) {
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
            }

            @Override
            public void save(StorageKey<T> key, T object) {
                throw new IllegalStateException("read only storage");
            }
        };
    }

    /**
     * The target file is fixed when the delegate is built; the key only appears in log messages.
     * Locking on atomicFile keeps a load and a save on this delegate from overlapping.
     */
    public <T> PersisterDelegate<T> filePersister(final Type type,
                                                  final File to,
                                                  final ObjectMapper mapper) {
        return new PersisterDelegate<T>() {

            public final AtomicFile atomicFile = new AtomicFile(to);

            @Override
            public T load(StorageKey<T> key) {
                synchronized (atomicFile) {
                    // A missing file means nothing has been saved yet, and it loads as null. Any
                    // other failure, including corrupt JSON, is logged and also loads as null, so
                    // callers cannot tell the two cases apart.
                    try (FileInputStream is = atomicFile.openRead()) {
                        return mapper.readValue(is, mapper.constructType(type));
                    } catch (FileNotFoundException nf) {
                        return null;
                    } catch (Exception ex) {
                        Timber.w(ex, "Cannot read %s from file", key.id());
                        return null;
                    }
                }
            }

            @Override
            public void save(StorageKey<T> key, T object) {
                // AtomicFile writes to a new file and swaps it in only on finishWrite, so a crash
                // mid-write leaves the previous content readable.
                synchronized (atomicFile) {
                    FileOutputStream os = null;
                    try {
                        os = atomicFile.startWrite();
                        // Jackson serialization errors are IOExceptions too, so they are also
                        // logged and rolled back and never reach the caller.
                        mapper.writeValue(os, object);
                        atomicFile.finishWrite(os);
                    } catch (IOException ex) {
                        Timber.w(ex, "Failed to persist %s", key.id());
                        if (os != null) {
                            // roll back the failed write and restore the previous file
                            atomicFile.failWrite(os);
                        }
                    }
                }
            }
        };
    }

    /**
     * The value is stored as a JSON string under the key id. Missing entries load as null. Saving
     * null stores the text "null", which Jackson reads back as null.
     */
    public <T> PersisterDelegate<T> prefsPersister(final JavaType type,
                                                   final SharedPreferences prefs,
                                                   final ObjectMapper mapper) {
        return new PersisterDelegate<T>() {
            @Override
            public T load(StorageKey<T> key) {
                String raw = prefs.getString(key.id(), null);
                if (raw == null) {
                    return null;
                }

                try {
                    return mapper.readValue(raw, type);
                } catch (IOException ex) {
                    // Unlike filePersister, a stored value that no longer parses into type fails
                    // the load with an unchecked exception.
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
            }

            @Override
            public void save(StorageKey<T> key, T object) {
                try {
                    String serialized = mapper.writeValueAsString(object);
                    prefs.edit()
                            .putString(key.id(), serialized)
                            .apply();
                } catch (JsonProcessingException ex) {
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
            }
        };
    }

    /**
     * The key is forwarded unchanged, so the target persister must register the same key or its
     * own lookup fails.
     */
    public <T> PersisterDelegate<T> delegatedPersister(final Persister delegate) {
        return new PersisterDelegate<T>() {
            @Override
            public T load(StorageKey<T> key) {
                return delegate.load(key);
            }

            @Override
            public void save(StorageKey<T> key, T object) {
                delegate.save(key, object);
            }
        };
    }

    /**
     * For example, String and ScheduleConfig give the Jackson type Map<String, ScheduleConfig>.
     */
    public JavaType mapType(ObjectMapper mapper, Class<?> keyType, Class<?> valueType) {
        return mapper.getTypeFactory()
                .constructMapType(Map.class,
                        mapper.getTypeFactory().constructType(keyType),
                        mapper.getTypeFactory().constructType(valueType));
    }

    /**
     * A second registration for an equal key replaces the earlier delegate.
     */
    public <T> void register(StorageKey<T> key, PersisterDelegate<T> delegate) {
        delegates.put(key, delegate);
    }

    @Override
    public <T> void save(StorageKey<T> key, T object) {
        // The unchecked lookup relies on each key having been registered with a delegate of its
        // own value type.
        PersisterDelegate<T> delegate = delegates.get(key);
        checkNonNull(key, delegate);
        delegate.save(key, object);
    }

    @Override
    public <T> T load(StorageKey<T> key) {
        PersisterDelegate<T> delegate = delegates.get(key);
        checkNonNull(key, delegate);
        return delegate.load(key);
    }
}
