/*
 * Supplies the AppStageEpic built by SchedulesEpics.save for dependency injection. Each get
 * resolves a Persister from the stored provider and hands it to save.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class SchedulesEpics_SaveFactory implements Provider {
	private final SchedulesEpics module;

	private final Provider<Persister> persisterProvider;

	public SchedulesEpics_SaveFactory(SchedulesEpics module,
			Provider<Persister> persisterProvider) {
		this.module = module;
		this.persisterProvider = persisterProvider;
	}

	public static SchedulesEpics_SaveFactory create(SchedulesEpics module,
			Provider<Persister> persisterProvider) {
		return new SchedulesEpics_SaveFactory(module, persisterProvider);
	}

	public static AppStageEpic provideInstance(SchedulesEpics module,
			Provider<Persister> persisterProvider) {
		// The provider is queried on every call rather than once at construction.
		return proxySave(module, persisterProvider.get());
	}

	public static AppStageEpic proxySave(SchedulesEpics instance,
			Persister persister) {
		// If save returns null, this throws NullPointerException with the given message instead of
		// passing null on.
		return Objects.requireNonNull(instance.save(persister), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AppStageEpic get() {
		return provideInstance(module, persisterProvider);
	}
}
