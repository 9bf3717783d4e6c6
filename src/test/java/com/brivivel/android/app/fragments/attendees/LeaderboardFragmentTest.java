package com.brivivel.android.app.fragments.attendees;

import com.brivivel.android.app.AppRun;
import android.app.Activity;

import com.brivivel.android.app.StageScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/** Job 27: the event's leaderboard ranks its attendees. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardFragmentTest {

    private StageScreens stage;

    @Before
    public void setUp() throws Exception {
        stage = new StageScreens();
    }

    @After
    public void tearDown() {
        stage.stop();
    }

    @Test
    public void leaderboardListsTheEventsAttendees() throws Exception {
        Activity board = stage.open(LeaderboardFragment.newInstance());
        assertNotNull("the leaderboard is empty", AppRun.waitForTexts(board, "Ada Lovelace", "Alan Turing", "0 points"));
    }
}
