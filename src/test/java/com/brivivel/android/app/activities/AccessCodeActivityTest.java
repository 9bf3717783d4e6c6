/*
 * Tests the access-code gate from start to finish. The hub data is copied into a temporary file
 * with the access code switched on, and a local RPC server is started on that copy. The splash is
 * built and must route to AccessCodeActivity. A wrong code must leave the activity open with the
 * invalid-code error on the field. The code read from the same data must make the activity finish.
 * The server is stopped after the test, so any later test starts its own.
 */
package com.brivivel.android.app.activities;

import android.content.Intent;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.AccessCodeFragment;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With the hub's access code on, the splash asks for the code in its field, submitted with its
 * button; a wrong code is refused with an error, the hub's code (stubs/server/hub-data.json) is accepted and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessCodeActivityTest {

    /**
     * Gives the test its own directory for the edited hub data, which JUnit deletes once the test
     * ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void wrongCodeIsRefusedAndTheHubsCodeAccepted() throws Exception {
        ObjectMapper json = new ObjectMapper();
        // Reads the server's default data as a tree so one setting can be changed in a copy rather
        // than in the shared file; the cast needs the root to be a JSON object.
        ObjectNode data = (ObjectNode) json.readTree(new File(RpcServer.DEFAULT_DATA));
        ((ObjectNode) data.path("hub").path("settings")).put("access_code_enabled", true);
        File file = folder.newFile("hub-data.json");
        json.writeValue(file, data);
        // The server is started on the edited copy, so the splash sees the access code enabled.
        AppRun.startServer(file);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppRun.waitFor(() -> shadowOf(splash).getNextStartedActivity(), Duration.ofSeconds(30));
        assertNotNull("the splash routed nowhere", next);
        assertEquals(AccessCodeActivity.class.getName(), next.getComponent().getClassName());

        AccessCodeActivity activity = Robolectric.buildActivity(AccessCodeActivity.class, next).setup().get();
        // The supplier never yields a value, so the full 700 ms pass before the fragment is looked
        // up in the content frame.
        AppRun.waitFor(() -> null, Duration.ofMillis(700));
        AccessCodeFragment fragment = (AccessCodeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        assertTrue("the code field is not laid out", fragment.mAccessCode.getEditText().getHeight() > 0);
        assertEquals(activity.getString(R.string.event_id), String.valueOf(fragment.mAccessCode.getHint()));
        // The wheel is checked only when AppRun.phone returns something for the activity;
        // otherwise this assertion passes.
        assertFalse("a wheel shows at rest", AppRun.phone(activity) != null && fragment.mProgressLayout.mProgressView.isShown());
        fragment.mAccessCode.getEditText().setText("not-the-code");
        AppRun.tapText(activity, activity.getString(R.string.join));
        assertNotNull("a wrong code got no error", AppRun.waitFor(() -> fragment.mAccessCode.mError, Duration.ofSeconds(15)));
        assertEquals(activity.getString(R.string.invalid_event_id), fragment.mAccessCode.mError.toString());
        assertFalse(activity.isFinishing());

        // The accepted code is the accessCode value of the data the server was started with, so
        // test and server always agree on it.
        fragment.mAccessCode.getEditText().setText(data.path("accessCode").asText());
        AppRun.tapText(activity, activity.getString(R.string.join));
        assertNotNull("the right code was not accepted",
                AppRun.waitFor(() -> activity.isFinishing() ? true : null, Duration.ofSeconds(15)));
    }
}
