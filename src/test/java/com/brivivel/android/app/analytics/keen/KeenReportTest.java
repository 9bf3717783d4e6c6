package com.brivivel.android.app.analytics.keen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.utils.IntentUtils;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import kotlin.Pair;
import server.KeenServer;
import server.RpcServer;

/**
 * Analytics: the Application starts the Keen client, and the events the app sends reach
 * the Keen server that the keen.url setting names, in their collection, with the fields the caller
 * set and the client's global ones.
 */
@RunWith(RobolectricTestRunner.class)
public class KeenReportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        KeenServer.start(Integer.getInteger("keen.port"));
    }

    @AfterClass
    public static void stopServer() {
        KeenServer.stop();
        RpcServer.stop();
    }

    @Test
    public void sentEventArrivesWithItsFields() throws Exception {
        BaseKeenHelper helper = new BaseKeenHelper("clicks") {
        };

        helper.sendEvent(new Pair<>("action", "open"), new Pair<>("target", null));

        List<JsonNode> events = KeenServer.events("clicks");
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(50);
            events = KeenServer.events("clicks");
        }
        assertEquals(1, events.size());
        JsonNode event = events.get(0);
        assertEquals("open", event.path("action").asText());
        // A field given no value is left out rather than sent empty.
        assertTrue(event.path("target").isMissingNode());
        assertEquals("Android", event.path("platform").asText());
    }

    /** The first start's install report and an opened event's report arrive once a screen stops. */
    @Test
    public void installAndOpenedEventReportsArrive() throws Exception {
        MainActivity hub = AppRun.openHome();
        String appId = hub.getString(R.string.builder_app_id);
        ActivityController<MainActivity> event = Robolectric.buildActivity(MainActivity.class,
                IntentUtils.createOpenEventIntent(hub, appId, "ev-1")).setup();
        assertNotNull("the event did not open on its timeline", AppRun.waitFor(() -> event.get()
                .getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TimeLineFragment,
                Duration.ofSeconds(20)));
        event.pause().stop();
        assertNotNull("the reports did not arrive: " + KeenServer.events(appId), AppRun.waitFor(() -> {
            String actions = KeenServer.events(appId).toString();
            return actions.contains("\"install\"") && actions.contains("\"event.open\"");
        }, Duration.ofSeconds(20)));
    }
}
