/*
 * Supplies the AppStageEpic built by SchedulesEpics.saveNeedConfirmOverlap for dependency
 * injection. On each get it resolves a Persister from the stored provider and passes it to that
 * method.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;

import java.util.Objects;

import javax.inject.Provider;

public final class SchedulesEpics_SaveNeedConfirmOverlapFactory implements Provider {
	private final SchedulesEpics module;

	private final Provider<Persister> persisterProvider;

	public SchedulesEpics_SaveNeedConfirmOverlapFactory(
			SchedulesEpics module, Provider<Persister> persisterProvider) {
		this.module = module;
		this.persisterProvider = persisterProvider;
	}

	public static SchedulesEpics_SaveNeedConfirmOverlapFactory create(
			SchedulesEpics module, Provider<Persister> persisterProvider) {
		return new SchedulesEpics_SaveNeedConfirmOverlapFactory(module, persisterProvider);
	}

	public static AppStageEpic provideInstance(SchedulesEpics module,
			Provider<Persister> persisterProvider) {
		// The Persister is looked up at call time, not when the factory is created.
		return proxySaveNeedConfirmOverlap(module, persisterProvider.get());
	}

	public static AppStageEpic proxySaveNeedConfirmOverlap(
			SchedulesEpics instance, Persister persister) {
		// A null result from saveNeedConfirmOverlap throws NullPointerException with this message,
		// so no null epic reaches the caller.
		return Objects.requireNonNull(instance.saveNeedConfirmOverlap(persister), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AppStageEpic get() {
		return provideInstance(module, persisterProvider);
	}
}
