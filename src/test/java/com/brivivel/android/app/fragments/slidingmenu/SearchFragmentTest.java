/*
 * Tests the event search on screens built by StageScreens, which is created fresh for each test
 * and stopped after it. The first two tests feed the ev1-speakers feature, open a SearchFragment
 * and drive its SearchView, waiting on the screen's texts or on the clock. The third builds a
 * SearchView on its own from an attribute set, with no server data.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.widget.search.SearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The event's search finds a speaker and a session by a word typed into the search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    /**
     * Each test gets its own instance from setUp, and tearDown stops it.
     */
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

        // The query is set directly on the field, and results are then awaited by the texts they
        // show.
        query.setText("Hopper");
        // The found text, or null when the wait gives up, is what the assertion below checks.
        String shown = AppRun.waitForTexts(screen, "Grace");
        // Prints every text on the screen for diagnosis; this does not affect the result.
        System.out.println("SEARCH " + AppRun.texts(screen.getWindow().getDecorView()));
        assertNotNull("the speaker is not found", shown);

        query.setText("Keynote");
        assertNotNull("the session is not found", AppRun.waitForTexts(screen, "Keynote", "Hall A"));
    }

    /** The search, closed with its animation and opened again before that has played, stays shown. */
    @Test
    public void searchOpenedAgainWhileClosingStaysShown() throws Exception {
        stage.feature("ev1-speakers");
        Activity screen = stage.open(new SearchFragment());
        SearchView search = screen.findViewById(R.id.search_view);
        // The search is opened and laid out at phone size first, so the close below has a shown
        // view to animate.
        search.openSearchView(false, true);
        AppRun.phone(screen);

        search.closeSearchView(true);
        // The open comes right after an animated close, before that close has played, which is the
        // case under test.
        search.openSearchView();
        // the close and open animations play out
        AppRun.waitOnClock(() -> null, Duration.ofSeconds(1));
        assertTrue("the search is not open", search.isSearchOpened());
        assertEquals("the open search is hidden", View.VISIBLE, screen.findViewById(R.id.search_view_layout).getVisibility());
    }

    /** A search bar that a layout gives a background is built with that background. */
    @Test
    public void aSearchBarWithABackgroundInItsLayoutIsBuilt() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The attribute set carries only a white background, which the constructor must apply.
        SearchView search = new SearchView(screen, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "#FFFFFF").build());
        assertNotNull("the background is not set", search.getBackground());
    }
}
