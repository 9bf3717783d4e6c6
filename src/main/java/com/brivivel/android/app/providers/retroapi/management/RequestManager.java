/*
 * Entry point for sending RPC requests. It chooses the session or sessionless path in
 * AccessManager, which supplies the final headers, then issues the call through RpcApiClient.
 * Every failed call is also handed to an ErrorDispatcher over one shared PublishProcessor, so
 * listeners on errors() can observe failures from all requests.
 */
package com.brivivel.android.app.providers.retroapi.management;

import app.session.access.ErrorDispatcher;

import com.brivivel.android.app.providers.retroapi.management.session.SessionUpdater;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcHeaders;
import com.brivivel.android.app.rpc.RpcRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.processors.PublishProcessor;

import java.lang.reflect.Type;

public class RequestManager {

    private final AccessManager accessManager;

    private final RpcHeaders defaultHeaders;

    private final RpcApiClient rpcClient;

    /**
     * A PublishProcessor keeps no history, so subscribers to errors() see only failures that
     * happen after they subscribe.
     */
    private final PublishProcessor<Throwable> errors;

    public RequestManager(AccessManager accessManager, RpcHeaders defaultHeaders, RpcApiClient rpcClient) {
        this.accessManager = accessManager;
        this.defaultHeaders = defaultHeaders;
        this.rpcClient = rpcClient;
        errors = PublishProcessor.create();
    }

    private <T> Single<T> rpcCall(RpcRequest request, RpcHeaders headers, Type type) {
        return
                rpcClient
                        .<T>call(request, type, headers)
                        .doOnError(new ErrorDispatcher(errors));
    }

    public Observable<Throwable> errors() {
        return Observable.fromPublisher(errors);
    }

    /**
     * Starts from the default headers; callers add request-specific values and pass the result in
     * as headers.
     */
    public RpcHeaders.Builder headersBuilder() {
        return defaultHeaders.toBuilder();
    }

    /**
     * rpcCall runs with the headers that AccessManager's mapper hands to the function, not with
     * the ones passed in directly.
     */
    public <T> Single<T> registeredRequest(RpcRequest request,
                                           SessionUpdater sessionUpdater,
                                           RpcHeaders headers,
                                           Type type) {

        return accessManager.withSession(headers, sessionUpdater, h -> rpcCall(request, h, type));
    }

    public <T> Single<T> unregisteredRequest(RpcRequest request,
                                             SessionUpdater sessionUpdater,
                                             RpcHeaders headers,
                                             Type type) {

        return accessManager.noSession(headers, sessionUpdater, h -> rpcCall(request, h, type));
    }
}
