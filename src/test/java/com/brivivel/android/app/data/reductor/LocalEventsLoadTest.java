package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.AppRun;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.EventsHomeFragment;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventsPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.RpcServer;

/**
 * End to end: the events home's refresh dispatches the events load; the app's epic fetches
 * events.fetchPersonalized from the server stand-in, the reducer puts the reply in the app's store,
 * and the presenter shows the store's events; a failed fetch ends the reload and keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalEventsLoadTest {

    @Before
    public void setUp() throws IOException {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void refreshLoadsTheServersEventsIntoTheHome() throws Exception {
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication());
        EventsHomeFragment home = new EventsHomeFragment();
        app.getOrCreateAppStageComponent(app.getString(R.string.builder_app_id), null)
                .createFlavourAppComponent().inject(home);
        Shown shown = new Shown();
        home.presenter.attachView(shown);
        ShadowLooper.idleMainLooper();
        assertTrue(shown.upcoming.isEmpty());

        home.presenter.onRefreshed();
        for (int i = 0; i < 200 && shown.upcoming.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        // the stand-in's two public events, both to come, in date order; the featured one apart
        assertEquals(List.of("Spring Summit 2027", "Autumn Workshop 2027"), names(shown.upcoming));
        assertEquals(List.of("Spring Summit 2027"), names(shown.featured));
        assertEquals(Boolean.FALSE, shown.empty);
        assertEquals(Boolean.FALSE, shown.reloading);

        // a refresh the server does not answer ends the reload and keeps the events shown
        RpcServer.stop();
        List<Event> kept = shown.upcoming;
        home.presenter.onRefreshed();
        assertEquals(Boolean.TRUE, shown.reloading);
        for (int i = 0; i < 200 && shown.reloading; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Boolean.FALSE, shown.reloading);
        assertEquals(names(kept), names(shown.upcoming));
    }

    private static List<String> names(List<Event> events) {
        List<String> names = new ArrayList<>();
        for (Event event : events) {
            names.add(event.card().name());
        }
        return names;
    }

    /** What the presenter hands the events home. */
    private static final class Shown implements EventsPresenter.View {
        List<Event> featured = new ArrayList<>();
        List<Event> upcoming = new ArrayList<>();
        Boolean empty;
        Boolean reloading;

        @Override public void openEvent(Event event) { }
        @Override public void openEventCardScreen(Event event) { }
        @Override public void setAppearance(Appearance appearance, AppearanceSettings.Colors colors) { }
        @Override public void setFeaturedEvents(List<Event> events) { featured = events; }
        @Override public void setYourEvents(List<Event> events) { }
        @Override public void setUpcomingEvents(List<Event> events) { upcoming = events; }
        @Override public void setPastEvents(List<Event> events) { }
        @Override public void setIsEmpty(boolean isEmpty) { empty = isEmpty; }
        @Override public void setReloading(boolean on) { reloading = on; }
        @Override public void showAccessAlert() { }
        @Override public void showError() { }
    }
}
