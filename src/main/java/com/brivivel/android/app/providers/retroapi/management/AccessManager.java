/*
 * Wraps RPC calls so that they receive access headers, and for session calls a session id as well.
 * Access state is read again on each subscription through AccessStateLoader. The session id comes
 * from SessionManager, which shares one pending lookup among concurrent subscribers through an
 * AtomicReference owned by this instance. After a call, the SessionUpdater receives the result
 * together with the SessionManager.
 */
package com.brivivel.android.app.providers.retroapi.management;

import android.util.Pair;

import app.session.access.AccessHeadersMapper;
import app.session.access.AccessStateLoader;
import app.session.access.SessionAccessPairer;
import app.session.access.SessionHeadersMapper;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.providers.retroapi.management.session.SessionUpdater;
import com.brivivel.android.app.rpc.RpcHeaders;
import com.yheriatovych.reductor.Cursor;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public class AccessManager {

    private final SessionManager sessionManager;

    private final Single<Pair<String, String>> sessionAndTokenSingle;

    private final Single<AccessSettings.State> accessTokenSingle;

    public AccessManager(SessionManager sessionManager, Lazy<Cursor<AccessSettings.State>> cursorLazy) {
        this.sessionManager = sessionManager;
        Callable<AccessSettings.State> accessStateLoader = new AccessStateLoader(cursorLazy);
        // fromCallable runs the loader again on every subscription, so each request sees the
        // current access state.
        accessTokenSingle = Single.fromCallable(accessStateLoader);
        // shared between all subscribers while a session request is pending
        AtomicReference<Single<String>> sessionIdReference = new AtomicReference<>();
        // The same loader is handed to SessionManager, so a new session is requested from the same
        // access state source.
        Single<String> sessionIdSingle = Single.<String>create(
                emitter -> sessionManager.subscribeToSession(sessionIdReference, accessStateLoader, emitter));
        sessionAndTokenSingle =
                Single.zip(sessionIdSingle, accessTokenSingle, SessionAccessPairer.INSTANCE);
    }

    public <T> Single<T> noSession(RpcHeaders headers, SessionUpdater updater, Function<RpcHeaders, Single<T>> func) {
        return accessTokenSingle.flatMap(new AccessHeadersMapper<>(headers, func))
                .doOnSuccess(result -> updater.updateSessionId(result, sessionManager));
    }

    /**
     * Unlike noSession, errors are also passed to the updater along with the SessionManager.
     */
    public <T> Single<T> withSession(RpcHeaders headers, SessionUpdater updater, Function<RpcHeaders, Single<T>> func) {
        return sessionAndTokenSingle.flatMap(new SessionHeadersMapper<>(headers, func))
                .doOnSuccess(result -> updater.updateSessionId(result, sessionManager))
                .doOnError(error -> updater.updateSessionId(error, sessionManager));
    }
}
