/*
 * Supplies the AppStageEpic built by TicketRegistrationEpics.completeRegistration for dependency
 * injection. Each get resolves an RpcApi from the stored provider and passes it to that method,
 * rejecting a null result.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Objects;

import javax.inject.Provider;

public final class TicketRegistrationEpics_CompleteRegistrationFactory implements Provider {
	private final TicketRegistrationEpics module;

	private final Provider<RpcApi> rpcApiProvider;

	public TicketRegistrationEpics_CompleteRegistrationFactory(
			TicketRegistrationEpics module, Provider<RpcApi> rpcApiProvider) {
		this.module = module;
		this.rpcApiProvider = rpcApiProvider;
	}

	public static TicketRegistrationEpics_CompleteRegistrationFactory create(
			TicketRegistrationEpics module, Provider<RpcApi> rpcApiProvider) {
		return new TicketRegistrationEpics_CompleteRegistrationFactory(module, rpcApiProvider);
	}

	public static AppStageEpic provideInstance(TicketRegistrationEpics module,
			Provider<RpcApi> rpcApiProvider) {
		// The RpcApi is looked up anew on every call rather than held by the factory.
		return proxyCompleteRegistration(module, rpcApiProvider.get());
	}

	public static AppStageEpic proxyCompleteRegistration(
			TicketRegistrationEpics instance, RpcApi rpcApi) {
		// A null epic from completeRegistration throws NullPointerException with this message, so
		// callers never get null.
		return Objects.requireNonNull(instance.completeRegistration(rpcApi), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AppStageEpic get() {
		return provideInstance(module, rpcApiProvider);
	}
}
