package com.brivivel.android.app.fragments.slidingmenu;

import android.app.Activity;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.StageScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/** The event's search finds a speaker and a session by a word typed into the search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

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
    public void searchFindsASpeakerAndASession() throws Exception {
        stage.feature("ev1-speakers");
        Activity screen = stage.open(new SearchFragment());
        EditText query = screen.findViewById(R.id.search_view_edit_text);

        query.setText("Hopper");
        String shown = AppRun.waitForTexts(screen, "Grace");
        System.out.println("SEARCH " + AppRun.texts(screen.getWindow().getDecorView()));
        assertNotNull("the speaker is not found", shown);

        query.setText("Keynote");
        assertNotNull("the session is not found", AppRun.waitForTexts(screen, "Keynote", "Hall A"));
    }
}
