/*
 * Builds EventsLocalListPresenterImpl instances for dependency injection from five providers. The
 * factory keeps the providers, and each get call resolves every provider at that moment and
 * constructs a new presenter from the results, so no instance is cached here. create wraps the
 * providers in a factory, while newEventsLocalListPresenterImpl takes values that are already
 * resolved.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.data.reductor.meta.FlavorAppState;
import com.brivivel.android.app.floatingwindow.FloatingWindowManager;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.LiveStreamProvider;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

public final class EventsLocalListPresenterImpl_Factory implements Provider {
    private final Provider<AppConfigsProvider> appConfigsProvider;
    private final Provider<EventsProvider> eventsProvider;
    private final Provider<LiveStreamProvider> liveStreamProvider;
    private final Provider<FloatingWindowManager> floatingWindowManagerProvider;
    private final Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider;

    /**
     * Providers are stored unresolved; nothing is fetched until get or provideInstance runs.
     */
    public EventsLocalListPresenterImpl_Factory(Provider<AppConfigsProvider> appConfigsProvider, Provider<EventsProvider> eventsProvider, Provider<LiveStreamProvider> liveStreamProvider, Provider<FloatingWindowManager> floatingWindowManagerProvider, Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider) {
        this.appConfigsProvider = appConfigsProvider;
        this.eventsProvider = eventsProvider;
        this.liveStreamProvider = liveStreamProvider;
        this.floatingWindowManagerProvider = floatingWindowManagerProvider;
        this.flavourAppStateCursorProvider = flavourAppStateCursorProvider;
    }
    public static EventsLocalListPresenterImpl_Factory create(Provider<AppConfigsProvider> appConfigsProvider, Provider<EventsProvider> eventsProvider, Provider<LiveStreamProvider> liveStreamProvider, Provider<FloatingWindowManager> floatingWindowManagerProvider, Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider) {
        return new EventsLocalListPresenterImpl_Factory(appConfigsProvider, eventsProvider, liveStreamProvider, floatingWindowManagerProvider, flavourAppStateCursorProvider);
    }
    /**
     * Live stream comes before the floating window manager here, matching the presenter
     * constructor; keep both in step if either changes.
     */
    public static EventsLocalListPresenterImpl newEventsLocalListPresenterImpl(AppConfigsProvider appConfigs, EventsProvider events, LiveStreamProvider liveStream, FloatingWindowManager floatingWindowManager, Cursor<FlavorAppState> flavourAppStateCursor) {
        return new EventsLocalListPresenterImpl(appConfigs, events, liveStream, floatingWindowManager, flavourAppStateCursor);
    }
    public static EventsLocalListPresenterImpl provideInstance(Provider<AppConfigsProvider> appConfigsProvider, Provider<EventsProvider> eventsProvider, Provider<LiveStreamProvider> liveStreamProvider, Provider<FloatingWindowManager> floatingWindowManagerProvider, Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider) {
        // Each provider is asked once per call, in constructor order; a provider that throws stops
        // creation before the presenter exists.
        return new EventsLocalListPresenterImpl(appConfigsProvider.get(), eventsProvider.get(), liveStreamProvider.get(), floatingWindowManagerProvider.get(), flavourAppStateCursorProvider.get());
    }

    @Override
    public EventsLocalListPresenterImpl get() {
        return provideInstance(appConfigsProvider, eventsProvider, liveStreamProvider, floatingWindowManagerProvider, flavourAppStateCursorProvider);
    }
}
