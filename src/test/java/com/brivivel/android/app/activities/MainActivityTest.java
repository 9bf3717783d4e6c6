package com.brivivel.android.app.activities;

import com.brivivel.android.app.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertNotNull;

/** Job 4: the hub's home (MainActivity, as the splash opens it) lists the server's events. */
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
    }
}
