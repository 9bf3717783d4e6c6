/*
 * Supplies the AppStageEpic built by SchedulesModificationEpics.fetchUsedSessionStats for
 * dependency injection. Each get resolves an RpcApi from the stored provider and passes it to that
 * method.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class SchedulesModificationEpics_FetchUsedSessionStatsFactory implements Provider {
	private final SchedulesModificationEpics module;

	private final Provider<RpcApi> rpcApiProvider;

	public SchedulesModificationEpics_FetchUsedSessionStatsFactory(
			SchedulesModificationEpics module, Provider<RpcApi> rpcApiProvider) {
		this.module = module;
		this.rpcApiProvider = rpcApiProvider;
	}

	public static SchedulesModificationEpics_FetchUsedSessionStatsFactory create(
			SchedulesModificationEpics module, Provider<RpcApi> rpcApiProvider) {
		return new SchedulesModificationEpics_FetchUsedSessionStatsFactory(module, rpcApiProvider);
	}

	public static AppStageEpic provideInstance(
			SchedulesModificationEpics module, Provider<RpcApi> rpcApiProvider) {
		// The RpcApi is requested from the provider on every call, so the factory itself caches
		// nothing.
		return proxyFetchUsedSessionStats(module, rpcApiProvider.get());
	}

	public static AppStageEpic proxyFetchUsedSessionStats(
			SchedulesModificationEpics instance, RpcApi rpcApi) {
		// A null epic from fetchUsedSessionStats throws NullPointerException with this message
		// instead of being returned.
		return Objects.requireNonNull(instance.fetchUsedSessionStats(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AppStageEpic get() {
		return provideInstance(module, rpcApiProvider);
	}
}
