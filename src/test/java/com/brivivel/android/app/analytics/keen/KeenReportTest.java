package com.brivivel.android.app.analytics.keen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kotlin.Pair;
import server.KeenServer;

/**
 * Analytics (job 40): an event the app sends reaches the Keen server that the keen.url setting
 * names, in its collection, with the fields the caller set and the client's global ones.
 */
@RunWith(RobolectricTestRunner.class)
public class KeenReportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("keen.url", KeenServer.start());
    }

    @AfterClass
    public static void stopServer() {
        KeenServer.stop();
        System.clearProperty("keen.url");
    }

    @Test
    public void sentEventArrivesWithItsFields() throws Exception {
        BaseKeenHelper.initializeKeen(RuntimeEnvironment.getApplication());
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
}
