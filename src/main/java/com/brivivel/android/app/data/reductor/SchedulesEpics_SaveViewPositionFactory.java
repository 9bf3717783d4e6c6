/*
 * Supplies the AppStageEpic built by SchedulesEpics.saveViewPosition for dependency injection.
 * Each get resolves a Persister from the stored provider and hands it to that method.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class SchedulesEpics_SaveViewPositionFactory implements Provider {
	private final SchedulesEpics module;

	private final Provider<Persister> persisterProvider;

	public SchedulesEpics_SaveViewPositionFactory(SchedulesEpics module,
			Provider<Persister> persisterProvider) {
		this.module = module;
		this.persisterProvider = persisterProvider;
	}

	public static SchedulesEpics_SaveViewPositionFactory create(
			SchedulesEpics module, Provider<Persister> persisterProvider) {
		return new SchedulesEpics_SaveViewPositionFactory(module, persisterProvider);
	}

	public static AppStageEpic provideInstance(SchedulesEpics module,
			Provider<Persister> persisterProvider) {
		// The provider is asked for a Persister on every call.
		return proxySaveViewPosition(module, persisterProvider.get());
	}

	public static AppStageEpic proxySaveViewPosition(SchedulesEpics instance,
			Persister persister) {
		// If saveViewPosition returns null, this throws NullPointerException with the given
		// message.
		return Objects.requireNonNull(instance.saveViewPosition(persister), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AppStageEpic get() {
		return provideInstance(module, persisterProvider);
	}
}
