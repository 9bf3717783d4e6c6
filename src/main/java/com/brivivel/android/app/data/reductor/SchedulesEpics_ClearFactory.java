/*
 * Supplies the AppStageEpic built by SchedulesEpics.clear for dependency injection. It holds the
 * module and a Persister provider, and on each get it resolves a Persister and passes it to clear.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class SchedulesEpics_ClearFactory implements Provider {
	private final SchedulesEpics module;

	private final Provider<Persister> persisterProvider;

	public SchedulesEpics_ClearFactory(SchedulesEpics module,
			Provider<Persister> persisterProvider) {
		this.module = module;
		this.persisterProvider = persisterProvider;
	}

	public static SchedulesEpics_ClearFactory create(SchedulesEpics module,
			Provider<Persister> persisterProvider) {
		return new SchedulesEpics_ClearFactory(module, persisterProvider);
	}

	public static AppStageEpic provideInstance(SchedulesEpics module,
			Provider<Persister> persisterProvider) {
		// A Persister is requested from the provider on every call; whether it is the same
		// instance each time depends on that provider.
		return proxyClear(module, persisterProvider.get());
	}

	public static AppStageEpic proxyClear(SchedulesEpics instance,
			Persister persister) {
		// A null epic from clear throws NullPointerException with this message, so callers never
		// receive null.
		return Objects.requireNonNull(instance.clear(persister), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AppStageEpic get() {
		return provideInstance(module, persisterProvider);
	}
}
