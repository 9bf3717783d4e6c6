/*
 * Supplies the AppStageEpic built by TwitterEpics.loadMore for dependency injection. Each get
 * resolves an RpcApi from the stored provider, passes it to loadMore, and rejects a null result.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class TwitterEpics_LoadMoreFactory implements Provider {
	private final TwitterEpics module;

	private final Provider<RpcApi> rpcApiProvider;

	public TwitterEpics_LoadMoreFactory(TwitterEpics module,
			Provider<RpcApi> rpcApiProvider) {
		this.module = module;
		this.rpcApiProvider = rpcApiProvider;
	}

	public static TwitterEpics_LoadMoreFactory create(TwitterEpics module,
			Provider<RpcApi> rpcApiProvider) {
		return new TwitterEpics_LoadMoreFactory(module, rpcApiProvider);
	}

	public static AppStageEpic provideInstance(TwitterEpics module,
			Provider<RpcApi> rpcApiProvider) {
		// The provider is queried on every call, so the factory holds no RpcApi of its own.
		return proxyLoadMore(module, rpcApiProvider.get());
	}

	public static AppStageEpic proxyLoadMore(TwitterEpics instance,
			RpcApi rpcApi) {
		// If loadMore returns null, this throws NullPointerException with the given message.
		return Objects.requireNonNull(instance.loadMore(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AppStageEpic get() {
		return provideInstance(module, rpcApiProvider);
	}
}
