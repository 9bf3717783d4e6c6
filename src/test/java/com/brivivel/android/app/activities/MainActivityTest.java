package com.brivivel.android.app.activities;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.TimeLineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 4: the hub's home (MainActivity, as the splash opens it) lists the server's events; its search finds one. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void homeListsTheHubsEvents() throws Exception {
        MainActivity home = AppRun.openHome();
        String shown = AppRun.waitFor(() -> {
            String texts = AppRun.texts(home.findViewById(com.brivivel.android.app.R.id.content_frame));
            return texts.contains("Spring Summit 2027") ? texts : null;
        }, Duration.ofSeconds(20));
        assertNotNull("events not shown: " + AppRun.texts(home.getWindow().getDecorView()), shown);

        // the home's search entry opens the events search, which finds the event by a word of its name
        AppRun.tapText(home, home.getString(com.brivivel.android.app.R.string.search_events));
        android.app.Activity search = AppRun.follow(home);
        android.widget.EditText query = AppRun.waitFor(() -> search.findViewById(com.brivivel.android.app.R.id.search_view_edit_text),
                Duration.ofSeconds(20));
        assertNotNull("no search field", query);
        query.setText("Summit");
        android.view.View list = search.findViewById(com.brivivel.android.app.R.id.recycler_view);
        assertNotNull("the event is not found: " + AppRun.texts(search.getWindow().getDecorView()), AppRun.waitFor(
                () -> AppRun.texts(list).contains("Spring Summit 2027") ? true : null, Duration.ofSeconds(20)));
    }

    /** Jobs 5 and 36: an opened event starts on the feature its menu selects, the timeline, with the sponsor's ad row. */
    @Test
    @Config(qualifiers = "h2000dp") // the ad comes below the poll and the recent attendees
    public void anOpenedEventShowsItsTimelineWithTheSponsorsAd() throws Exception {
        MainActivity hub = AppRun.openHome();
        AppRun.signInOnLoginScreen("ev-1");
        MainActivity event = AppRun.openEvent(hub, "ev-1");
        assertNotNull("no ad row: " + AppRun.texts(event.getWindow().getDecorView()),
                AppRun.waitForTexts(event, "Engines for all", "Visit us"));
        assertTrue(event.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TimeLineFragment);
    }
}
