/*
 * Supplies the device session id used by session RPC calls. createSessionSource returns the stored
 * id if one exists. Otherwise it reads the access state and either registers a new device and
 * session or restores a session for the stored device id, then persists what comes back.
 * subscribeToSession wraps that lookup in one cached Single per pending request, so concurrent
 * callers share a single network call, and a lock object orders stored-id writes against changes
 * to the shared reference.
 */
package com.brivivel.android.app.providers.retroapi.management;

import app.session.access.SessionIdExtractor;
import app.session.access.SessionSingleObserver;

import com.brivivel.android.app.dagger.AppScope;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.model.DeviceSessionIdsResponse;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcHeaders;
import com.brivivel.android.app.rpc.RpcRequest;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Action;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

/**
 * Keeps the device session id, restoring or registering a session when none is stored.
 */
@AppScope
public class SessionManager {

    private final Persister persister;
    private final RpcApiClient rpcApiClient;
    private final RpcHeaders defaultHeaders;

    /**
     * Guards both the writes of the stored session id and the shared pending-request reference in
     * subscribeToSession.
     */
    private final Object sessionIdSyncObj = new Object();

    public SessionManager(@ForApplication Persister persister,
                          RpcApiClient rpcApiClient,
                          RpcHeaders defaultHeaders) {
        this.persister = persister;
        this.rpcApiClient = rpcApiClient;
        this.defaultHeaders = defaultHeaders;
    }

    public void clearSessionId() {
        Timber.i("Clearing active session");
        updateSessionId(null);
    }

    public void updateSessionId(String sessionId) {
        synchronized (sessionIdSyncObj) {
            persister.save(StorageKeys.SESSION_ID, sessionId);
        }
    }

    /**
     * defer postpones reading storage and access state until subscription, so each new lookup sees
     * the current stored id.
     */
    private Single<String> getLastSession(Callable<AccessSettings.State> accessStateLoader) {
        return
                Single
                        .<String>defer(() -> createSessionSource(accessStateLoader));
    }

    /**
     * Sends only the access header and no device header, because no device id is stored yet; the
     * response carries both the new device id and the session.
     */
    private Single<DeviceSessionIdsResponse> registerWithSession(String access) {
        final RpcHeaders headers =
                defaultHeaders
                        .toBuilder()
                        .access(access)
                        .build();

        return rpcApiClient.call(
                new RpcRequest("device.registerWithSession", Arrays.<Object>asList(
                        "android",
                        "v2.13.2.23",
                        "1")),
                DeviceSessionIdsResponse.class,
                headers);

    }

    /**
     * Used when a device id is stored but no session is: both access and device headers are set,
     * and the response is read as the session id string.
     */
    private Single<String> restoreSession(String access, String deviceId) {
        final RpcHeaders headers =
                defaultHeaders
                        .toBuilder()
                        .access(access)
                        .device(deviceId)
                        .build();

        return rpcApiClient.call(new RpcRequest("device.restoreSession"), String.class, headers);
    }

    public SingleSource<String> createSessionSource(Callable<AccessSettings.State> accessStateLoader) throws Exception {
        final String existedSession = persister.load(StorageKeys.SESSION_ID);

        if (existedSession != null) {
            return Single.just(existedSession);
        } else {
            // Called synchronously, so a failing loader throws out of this method, and defer turns
            // that into an error of the Single.
            final AccessSettings.State state = accessStateLoader.call();

            final String deviceId = persister.load(StorageKeys.DEVICE_ID);

            final Single<String> idSource;

            if (deviceId == null) {
                idSource =
                        registerWithSession(state.accessHash())
                                .doOnSuccess(response -> {
                                    // Both ids are saved before the value reaches subscribers, so
                                    // a later lookup finds the session directly.
                                    persister.save(StorageKeys.DEVICE_ID, response.device);
                                    updateSessionId(response.session);
                                })
                                .map(SessionIdExtractor.INSTANCE);
            } else {
                idSource =
                        restoreSession(state.accessHash(), deviceId)
                                .doOnSuccess(this::updateSessionId);
            }

            return idSource;
        }
    }

    public void subscribeToSession(AtomicReference<Single<String>> sessionIdReference,
                                   Callable<AccessSettings.State> accessStateLoader,
                                   SingleEmitter<String> sessionEmitter) {

        synchronized (sessionIdSyncObj) {

            // A non-null value means a lookup is already in flight, and the new subscriber joins
            // it instead of starting another.
            Single<String> localSessionId = sessionIdReference.get();

            if (localSessionId == null) {
                Single<String> lastSession = getLastSession(accessStateLoader);
                // forget the shared request once it has finished, so the next call starts a new one
                Action resetReference = () -> {
                    synchronized (sessionIdSyncObj) {
                        sessionIdReference.set(null);
                    }
                };
                // doFinally sits before cache, so the reset runs once when the shared upstream
                // ends, not once per subscriber.
                localSessionId = lastSession.doFinally(resetReference).cache();

                // Set before subscribing: if the lookup finishes synchronously, for example from a
                // stored id, the reset in doFinally runs afterwards and clears it, and the
                // reentrant monitor lets that nested synchronized block proceed.
                sessionIdReference.set(localSessionId);
            }

            localSessionId.subscribe(new SessionSingleObserver(this, sessionEmitter));
        }
    }

}
