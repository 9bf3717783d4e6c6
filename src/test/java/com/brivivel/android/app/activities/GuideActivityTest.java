/*
 * Opens the hub home through AppRun, then starts GuideActivity with the app id and event ev-1 put
 * into its intent. It polls for up to 20 seconds until the content frame shows Schedule, Speakers
 * and Sponsors.
 */
package com.brivivel.android.app.activities;

import android.content.Intent;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertNotNull;

/** An event's guide home shows a tile for each of the event's features. */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class GuideActivityTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void guideHomeShowsTheEventsFeatures() throws Exception {
        AppRun.openHome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class);
        BaseAppActivity.putArgs(intent, RuntimeEnvironment.getApplication().getString(R.string.builder_app_id), "ev-1");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();

        String shown = AppRun.waitFor(() -> {
            // Only the content frame is read, so texts elsewhere in the window can't satisfy the
            // wait.
            String texts = AppRun.texts(guide.findViewById(R.id.content_frame));
            return texts.contains("Schedule") && texts.contains("Speakers") && texts.contains("Sponsors") ? texts : null;
        }, Duration.ofSeconds(20));
        // On timeout the message lists the whole window's texts, which shows what was on screen
        // instead.
        assertNotNull("no feature tiles: " + AppRun.texts(guide.getWindow().getDecorView()), shown);
    }
}
