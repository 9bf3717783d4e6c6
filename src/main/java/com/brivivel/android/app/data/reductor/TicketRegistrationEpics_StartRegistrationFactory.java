/*
 * Supplies the AppStageEpic built by TicketRegistrationEpics.startRegistration for dependency
 * injection. That method needs no dependencies, so only the module is stored.
 */
package com.brivivel.android.app.data.reductor;

import java.util.Objects;

import javax.inject.Provider;

public final class TicketRegistrationEpics_StartRegistrationFactory implements Provider {
	private final TicketRegistrationEpics module;

	public TicketRegistrationEpics_StartRegistrationFactory(
			TicketRegistrationEpics module) {
		this.module = module;
	}

	public static TicketRegistrationEpics_StartRegistrationFactory create(
			TicketRegistrationEpics module) {
		return new TicketRegistrationEpics_StartRegistrationFactory(module);
	}

	public static AppStageEpic provideInstance(TicketRegistrationEpics module) {
		// No provider is involved; the module method is called directly.
		return proxyStartRegistration(module);
	}

	public static AppStageEpic proxyStartRegistration(
			TicketRegistrationEpics instance) {
		// Throws NullPointerException with this message if startRegistration returns null.
		return Objects.requireNonNull(instance.startRegistration(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AppStageEpic get() {
		return provideInstance(module);
	}
}
