/*
 * Supplies the AppStageEpic built by SchedulesModificationEpics.removeSessionFromTicket for
 * dependency injection. It keeps four providers: a Dispatcher, an RpcApi, and two String providers
 * for the app id and event id. On each get, all four are resolved and passed positionally to
 * removeSessionFromTicket.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class SchedulesModificationEpics_RemoveSessionFromTicketFactory implements Provider {
	private final SchedulesModificationEpics module;

	private final Provider<Dispatcher> dispatcherProvider;

	private final Provider<RpcApi> rpcApiProvider;

	/**
	 * Holds the app id provider. It shares its type with eventIdProvider, so the two are told
	 * apart only by position.
	 */
	private final Provider<String> appIdProvider;

	private final Provider<String> eventIdProvider;

	public SchedulesModificationEpics_RemoveSessionFromTicketFactory(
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

	public static SchedulesModificationEpics_RemoveSessionFromTicketFactory create(
			SchedulesModificationEpics module,
			Provider<Dispatcher> dispatcherProvider,
			Provider<RpcApi> rpcApiProvider, Provider<String> appIdProvider,
			Provider<String> eventIdProvider) {
		return new SchedulesModificationEpics_RemoveSessionFromTicketFactory(module, dispatcherProvider, rpcApiProvider, appIdProvider, eventIdProvider);
	}

	public static AppStageEpic provideInstance(
			SchedulesModificationEpics module,
			Provider<Dispatcher> dispatcherProvider,
			Provider<RpcApi> rpcApiProvider, Provider<String> appIdProvider,
			Provider<String> eventIdProvider) {
		// All four providers are queried on each call, in the order dispatcher, rpcApi, appId,
		// eventId.
		return proxyRemoveSessionFromTicket(module, dispatcherProvider.get(), rpcApiProvider.get(), appIdProvider.get(), eventIdProvider.get());
	}

	public static AppStageEpic proxyRemoveSessionFromTicket(
			SchedulesModificationEpics instance, Dispatcher dispatcher,
			RpcApi rpcApi, String appId, String eventId) {
		// If removeSessionFromTicket returns null, this throws NullPointerException with the given
		// message.
		return Objects.requireNonNull(instance.removeSessionFromTicket(dispatcher, rpcApi, appId, eventId), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AppStageEpic get() {
		return provideInstance(module, dispatcherProvider, rpcApiProvider, appIdProvider, eventIdProvider);
	}
}
