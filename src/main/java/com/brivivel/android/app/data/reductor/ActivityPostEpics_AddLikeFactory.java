/*
 * Supplies the AppStageEpic that ActivityPostEpics.addLike builds, as a javax.inject Provider
 * holding the module and an RpcApi provider. Each get() looks up RpcApi from its provider and asks
 * the module for the epic.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityPostEpics_AddLikeFactory implements Provider<AppStageEpic> {
    private final ActivityPostEpics module;
    private final Provider<RpcApi> rpcApiProvider;

    public ActivityPostEpics_AddLikeFactory(ActivityPostEpics module, Provider<RpcApi> rpcApiProvider) {
        this.module = module;
        this.rpcApiProvider = rpcApiProvider;
    }

    @Override
    public AppStageEpic get() {
        return provideInstance(module, rpcApiProvider);
    }

    public static AppStageEpic provideInstance(ActivityPostEpics module, Provider<RpcApi> rpcApiProvider) {
        // rpcApiProvider.get() runs on every call, so this factory adds no caching of its own.
        return proxyAddLike(module, rpcApiProvider.get());
    }

    public static ActivityPostEpics_AddLikeFactory create(ActivityPostEpics module, Provider<RpcApi> rpcApiProvider) {
        return new ActivityPostEpics_AddLikeFactory(module, rpcApiProvider);
    }

    public static AppStageEpic proxyAddLike(ActivityPostEpics instance, RpcApi rpcApi) {
        // A null result from addLike becomes a NullPointerException with this message instead of
        // reaching the caller.
        return Objects.requireNonNull(instance.addLike(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
