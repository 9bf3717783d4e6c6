/*
 * Supplies the AppStageEpic built by SchedulesEpics.updateRegistrationFromSnapshot for dependency
 * injection. That method takes no dependencies, so the module is the only state held.
 */
package com.brivivel.android.app.data.reductor;

import java.util.Objects;

import javax.inject.Provider;

public final class SchedulesEpics_UpdateRegistrationFromSnapshotFactory implements Provider {
	private final SchedulesEpics module;

	public SchedulesEpics_UpdateRegistrationFromSnapshotFactory(
			SchedulesEpics module) {
		this.module = module;
	}

	public static SchedulesEpics_UpdateRegistrationFromSnapshotFactory create(
			SchedulesEpics module) {

		return new SchedulesEpics_UpdateRegistrationFromSnapshotFactory(module);
	}

	public static AppStageEpic provideInstance(SchedulesEpics module) {
		// Nothing is resolved here; the module method is called directly.
		return proxyUpdateRegistrationFromSnapshot(module);
	}

	public static AppStageEpic proxyUpdateRegistrationFromSnapshot(
			SchedulesEpics instance) {
		// A null epic throws NullPointerException with this message rather than being returned.
		return Objects.requireNonNull(instance.updateRegistrationFromSnapshot(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AppStageEpic get() {
		return provideInstance(module);
	}
}
