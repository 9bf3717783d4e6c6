/*
 * Supplies the AppStageEpic that ActivityPostEpics.edit produces, acting as a javax.inject
 * Provider. The module and an RpcApi provider are stored, and each get() resolves an RpcApi and
 * hands it to edit.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityPostEpics_EditFactory implements Provider<AppStageEpic> {
    private final ActivityPostEpics module;
    private final Provider<RpcApi> rpcApiProvider;

    public ActivityPostEpics_EditFactory(ActivityPostEpics module, Provider<RpcApi> rpcApiProvider) {
        this.module = module;
        this.rpcApiProvider = rpcApiProvider;
    }

    @Override
    public AppStageEpic get() {
        return provideInstance(module, rpcApiProvider);
    }

    public static AppStageEpic provideInstance(ActivityPostEpics module, Provider<RpcApi> rpcApiProvider) {
        // The provider is asked for an RpcApi on every call; nothing is cached here.
        return proxyEdit(module, rpcApiProvider.get());
    }

    public static ActivityPostEpics_EditFactory create(ActivityPostEpics module, Provider<RpcApi> rpcApiProvider) {
        return new ActivityPostEpics_EditFactory(module, rpcApiProvider);
    }

    public static AppStageEpic proxyEdit(ActivityPostEpics instance, RpcApi rpcApi) {
        // Guards against a null from edit by throwing a NullPointerException with this message.
        return Objects.requireNonNull(instance.edit(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
