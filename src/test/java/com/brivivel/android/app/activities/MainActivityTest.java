package com.brivivel.android.app.activities;

import com.brivivel.android.app.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertNotNull;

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
}
