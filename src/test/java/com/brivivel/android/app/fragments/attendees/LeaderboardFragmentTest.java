/*
 * Opens the home screen, then the event, then its Community menu entry, and waits until the
 * attendees host fragment is the content. A click on the host's title opens the mode bottom sheet,
 * and the test picks its second item. It then waits for the leaderboard texts and checks that the
 * activity's own toolbar is hidden. The RPC server is stopped after the test.
 */
package com.brivivel.android.app.fragments.attendees;

import android.view.View;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The event's attendees feature opens their host, whose title switches it to the leaderboard ranking them. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardFragmentTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void leaderboardListsTheEventsAttendees() throws Exception {
        // The cast expects that tapping Community lands on a MainActivity.
        MainActivity people = (MainActivity) AppRun.tapMenu(AppRun.openEvent(AppRun.openHome(), "ev-1"), "Community");
        AttendeesHostFragment host = AppRun.waitFor(() -> (AttendeesHostFragment) people.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame), Duration.ofSeconds(5));
        assertNotNull("no attendees host", host);
        // The title's click handler is what opens the modes sheet that the next wait looks for.
        host.titleView.performClick();
        AttendeesModeBottomSheet modes = AppRun.waitFor(() -> AttendeesModeBottomSheet.find(host.getChildFragmentManager()),
                Duration.ofSeconds(5));
        // get(1) picks the second mode, the one whose texts the next line waits for.
        modes.onItemClick(modes.getItems().get(1));
        assertNotNull("the leaderboard is empty", AppRun.waitForTexts(people, "Leaderboard", "Ada Lovelace", "0 points"));
        assertEquals("the activity's toolbar shows above the host's", View.GONE, people.getToolbar().getVisibility());
    }
}
