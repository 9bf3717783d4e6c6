/*
 * Supplies the AppStageEpic built by SchedulesModificationEpics.addSessionToTicket for dependency
 * injection. It keeps four providers: a Dispatcher, an RpcApi, and two String providers for the
 * app id and event id. On each get, all four are resolved and passed positionally to
 * addSessionToTicket.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class SchedulesModificationEpics_AddSessionToTicketFactory implements Provider {
	private final SchedulesModificationEpics module;

	private final Provider<Dispatcher> dispatcherProvider;

	private final Provider<RpcApi> rpcApiProvider;

	/**
	 * Holds the app id provider. It has the same type as eventIdProvider, so only parameter order
	 * tells the two apart.
	 */
	private final Provider<String> appIdProvider;

	private final Provider<String> eventIdProvider;

	public SchedulesModificationEpics_AddSessionToTicketFactory(
			SchedulesModificationEpics module,
			Provider<Dispatcher> dispatcherProvider,
			Provider<RpcApi> rpcApiProvider, Provider<String> appIdProvider,
			Provider<String> eventIdProvider) {
		this.module = module;
		this.dispatcherProvider = dispatcherProvider;
		this.rpcApiProvider = rpcApiProvider;
		this.appIdProvider = appIdProvider;
		this.eventIdProvider = eventIdProvider;
	}

	public static SchedulesModificationEpics_AddSessionToTicketFactory create(
			SchedulesModificationEpics module,
			Provider<Dispatcher> dispatcherProvider,
			Provider<RpcApi> rpcApiProvider, Provider<String> appIdProvider,
			Provider<String> eventIdProvider) {
		return new SchedulesModificationEpics_AddSessionToTicketFactory(module, dispatcherProvider, rpcApiProvider, appIdProvider, eventIdProvider);
	}

	public static AppStageEpic provideInstance(
			SchedulesModificationEpics module,
			Provider<Dispatcher> dispatcherProvider,
			Provider<RpcApi> rpcApiProvider, Provider<String> appIdProvider,
			Provider<String> eventIdProvider) {
		// Every provider is resolved on each call, in the order dispatcher, rpcApi, appId,
		// eventId, and the values are passed straight through.
		return proxyAddSessionToTicket(module, dispatcherProvider.get(), rpcApiProvider.get(), appIdProvider.get(), eventIdProvider.get());
	}

	public static AppStageEpic proxyAddSessionToTicket(
			SchedulesModificationEpics instance, Dispatcher dispatcher,
			RpcApi rpcApi, String appId, String eventId) {
		// Throws NullPointerException with this message if addSessionToTicket returns null.
		return Objects.requireNonNull(instance.addSessionToTicket(dispatcher, rpcApi, appId, eventId), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AppStageEpic get() {
		return provideInstance(module, dispatcherProvider, rpcApiProvider, appIdProvider, eventIdProvider);
	}
}
