/*
 * Builds EventsPresenterImpl instances for dependency injection from five providers. The factory
 * stores them, and every get call resolves each provider at that moment and constructs a fresh
 * presenter, so nothing is shared between calls. create wraps providers in a new factory, and
 * newEventsPresenterImpl builds a presenter straight from resolved values.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.FlavorAppState;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

public final class EventsPresenterImpl_Factory implements Provider {
    private final Provider<EventsProvider> eventsProvider;
    private final Provider<AppSettingsProvider> settingsProvider;
    private final Provider<AppConfigsProvider> appConfigsProvider;
    private final Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider;
    private final Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider;

    /**
     * Keeping the providers rather than their values defers creation of each dependency to the
     * moment a presenter is requested.
     */
    public EventsPresenterImpl_Factory(Provider<EventsProvider> eventsProvider, Provider<AppSettingsProvider> settingsProvider, Provider<AppConfigsProvider> appConfigsProvider, Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider, Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider) {
        this.eventsProvider = eventsProvider;
        this.settingsProvider = settingsProvider;
        this.appConfigsProvider = appConfigsProvider;
        this.appearanceCursorProvider = appearanceCursorProvider;
        this.flavourAppStateCursorProvider = flavourAppStateCursorProvider;
    }
    public static EventsPresenterImpl_Factory create(Provider<EventsProvider> eventsProvider, Provider<AppSettingsProvider> settingsProvider, Provider<AppConfigsProvider> appConfigsProvider, Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider, Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider) {
        return new EventsPresenterImpl_Factory(eventsProvider, settingsProvider, appConfigsProvider, appearanceCursorProvider, flavourAppStateCursorProvider);
    }
    /**
     * Parameter order is events, settings, app configs, appearance cursor, state cursor, the same
     * as the presenter constructor.
     */
    public static EventsPresenterImpl newEventsPresenterImpl(EventsProvider events, AppSettingsProvider settings, AppConfigsProvider appConfigs, Cursor<AppearanceSettings.State> appearanceCursor, Cursor<FlavorAppState> flavourAppStateCursor) {
        return new EventsPresenterImpl(events, settings, appConfigs, appearanceCursor, flavourAppStateCursor);
    }
    public static EventsPresenterImpl provideInstance(Provider<EventsProvider> eventsProvider, Provider<AppSettingsProvider> settingsProvider, Provider<AppConfigsProvider> appConfigsProvider, Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider, Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider) {
        // If any provider throws, the exception propagates and no presenter is built.
        return new EventsPresenterImpl(eventsProvider.get(), settingsProvider.get(), appConfigsProvider.get(), appearanceCursorProvider.get(), flavourAppStateCursorProvider.get());
    }

    @Override
    public EventsPresenterImpl get() {
        return provideInstance(eventsProvider, settingsProvider, appConfigsProvider, appearanceCursorProvider, flavourAppStateCursorProvider);
    }
}
