/*
 * Keeps one JSON-encoded value per key in SharedPreferences, mirrors it in memory, and refreshes
 * it through the subclass's update(data, action). Reads go through getCachedObservable, which
 * decodes the stored string only when it differs from the last string seen. Writes go through
 * persistData, which sets the memory copy and the string together under cacheLock and then commits
 * to preferences. update(action) records the request time for each action, feeds the cached value
 * into the abstract update, and persists the result on the write handler's looper, where
 * handleResult drops results superseded by a newer request for the same action.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.android.app.utils.rx.RxSharedPreferences;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public abstract class ReactivePersistentDataset<Data, Action> {
    public final String key;

    public final SharedPreferences mSharedPreferences;

    public final ObjectMapper mMapper;

    private final Scheduler writeScheduler;

    /**
     * Last decoded or persisted value; it is paired with mLastSharedPrefValue and written only
     * while holding cacheLock.
     */
    public volatile Data mMemoryCache;

    /**
     * The JSON string that mMemoryCache came from; getCachedObservable compares the stored string
     * against it to skip decoding.
     */
    public volatile String mLastSharedPrefValue;

    private final JavaType javaType;

    /**
     * Most recent request time for each non-null action, written by update(action) and read by
     * handleResult to discard stale results.
     */
    private final ConcurrentHashMap<Action, Long> lastRequestTimes = new ConcurrentHashMap<>();

    private final Object cacheLock = new Object();

    public ReactivePersistentDataset(final String key,
                                     final SharedPreferences sharedPreferences,
                                     final JavaType javaType,
                                     final ObjectMapper mapper,
                                     final Handler writeHandler) {

        this.key = key;
        this.mSharedPreferences = sharedPreferences;
        this.javaType = javaType;
        this.mMapper = mapper;
        // The write scheduler posts to the handler's looper using asynchronous messages, so its
        // work is not held behind sync barriers.
        this.writeScheduler = AndroidSchedulers.from(writeHandler.getLooper(), true);
    }

    /**
     * Emits at most one item. It emits an error if the key is absent or holds no string, and an
     * empty Optional if the stored string is the literal null, which is what Jackson writes for a
     * null value. It emits the memory copy if the string matches the last one seen, and otherwise
     * the decoded value on the io scheduler.
     */
    private Observable<Optional<Data>> getCachedObservable() {
        String value = null;

        if (mSharedPreferences.contains(key))
            value = mSharedPreferences.getString(key, null);

        if (value == null)
            return Observable.error(new RuntimeException("nothing was saved yet"));

        else if ("null".equals(value))
            return Observable.just(Optional.empty());

        else {
            // Checked under the lock so that the string compared here and the memory copy returned
            // come from the same write.
            synchronized (cacheLock) {
                if (value.equals(mLastSharedPrefValue))
                    return Observable.just(Optional.of(mMemoryCache));
            }
        }

        final String finalValue = value;
        return RxUtils.async(() -> deserializeValue(finalValue),
                Schedulers.io())
                .map(data -> Optional.of(data));
    }

    /**
     * Blocks the caller until the read finishes, including any decoding on the io scheduler; a
     * missing key or a decoding failure yields null instead of an exception.
     */
    public Data getCachedData() {
        return getCachedObservable()
                .onErrorReturn(throwable -> Optional.empty())
                .blockingFirst()
                .orElse(null);
    }

    /**
     * Decodes json into javaType and records it as the memory copy. On failure the stored key is
     * removed, so the next read reports that nothing was saved instead of failing on the same
     * string again, and the error is rethrown.
     */
    public Data deserializeValue(final String json) {
        final Data data;
        try {
            data = mMapper.readValue(json, javaType);
        } catch (Exception e) {
            Timber.w(e, "error happened");
            mSharedPreferences.edit().remove(key).apply();
            throw new RuntimeException(e);
        }

        // The memory copy and mLastSharedPrefValue are assigned together under the lock, so the
        // string shortcut never matches a value whose decoding is not yet in place.
        synchronized (cacheLock) {
            mMemoryCache = data;
            mLastSharedPrefValue = json;
        }

        return data;
    }

    /**
     * A null action always persists. Otherwise the result is kept only if requestTime is still the
     * latest time recorded for that action. Example: update(a) runs at t=100 and again at t=200;
     * the t=100 result arriving later finds 200 and is dropped.
     */
    public void handleResult(Action action, long requestTime, Data result) {
        if (action != null) {
            if (lastRequestTimes.get(action) != requestTime) {
                Timber.d("result received, but request is outdated. key=%s, action=%s", key, action);
                return;
            }
        }
        persistData(result);
    }

    /**
     * Sets the memory copy before committing, so readers see the new value first; a serialization
     * failure leaves both memory and storage unchanged.
     */
    public void persistData(Data data) {
        try {
            final String JSON = mMapper.writeValueAsString(data);
            synchronized (cacheLock) {
                mMemoryCache = data;
                mLastSharedPrefValue = JSON;
            }
            boolean committed;
            // commit() writes synchronously and reports success; the loop repeats until it
            // succeeds, blocking the calling thread, which on the update path is the write
            // handler's looper.
            do {
                committed = mSharedPreferences.edit().putString(key, JSON).commit();
                if (!committed) Timber.d("changes didn't committed for %s, retrying...", key);
            } while (!committed);
            Timber.d("changes committed for key=%s", key);
        } catch (JsonProcessingException e) {
            Timber.w(e, "can not save updated result %s for key %s", data, key);
        }
    }

    /**
     * Computes the new value from the cached one, which is null when nothing is cached, and the
     * action; update(action) calls it on whatever thread the cached read emits on.
     */
    public abstract Observable<Data> update(final Data data,
                                            final Action action);

    public Scheduler getCacheScheduler() {
        return writeScheduler;
    }

    /**
     * When nothing is stored, the first part runs update() instead; if that fails too, the first
     * part ends empty so the change stream still starts. Each change notification re-reads the
     * stored value, and read errors for a single change are swallowed.
     */
    public Observable<Optional<Data>> getUpdates() {
        return Observable.concat(
                getCachedObservable()
                        .onErrorResumeNext(throwable -> update().map(Optional::of))
                        .onErrorResumeWith(Observable.empty()),
                RxSharedPreferences.getSharedPrefUpdateObservable(mSharedPreferences, key)
                        .observeOn(Schedulers.computation())
                        .concatMap(supOp -> getCachedObservable()
                                .onErrorResumeWith(Observable.empty())));
    }

    /**
     * Runs one refresh: read the cache, pass it to update(data, action), persist on the write
     * scheduler, then deliver on the computation scheduler.
     */
    public Observable<Data> update(final Action action) {
        final long currentTime = System.currentTimeMillis();
        if (action != null) {
            lastRequestTimes.put(action, currentTime);
        }

        final Observable<Data> cached;
        final Observable<Data> apiCall;

        cached = getCachedObservable()
                .onErrorReturn(throwable -> Optional.empty())
                .flatMap(optional -> update(optional.orElse(null), action));

        // cache() shares one run between the internal subscription below and the caller, so the
        // fetch and the persist happen once however many subscribe.
        apiCall = cached
                .observeOn(getCacheScheduler())
                .doOnNext(result -> handleResult(action, currentTime, result))
                .observeOn(Schedulers.computation())
                .cache();

        // the update runs even without subscribers; disposing the returned observable stops it
        final Disposable subscription = apiCall.subscribe(result -> { },
                throwable -> Timber.w(throwable, "can not update data for key=%s", key));

        return apiCall.doOnDispose(subscription::dispose);
    }

    // for datasets without params
    public Observable<Data> update() {
        return update(null);
    }
}
