/*
 * Checks the attendee list adapter against data from a staged event. The screen's presenter is
 * injected from the stage, attached to a recording view and refreshed. Its attendees are then
 * bound into a list shown through the Rows helper, first as plain rows and then grouped by last
 * name. A tap on a row must hand that attendee to the listener.
 */
package com.brivivel.android.app.adapters.attendees;

import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.adapters.Rows;
import com.brivivel.android.app.fragments.attendees.AttendeeFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.mvp.ViewCalls;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

/** The attendee list binds the attendees the presenter hands it, plain or in sections by sorting; a tap reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class AttendeeAdapterTest {

    /**
     * A fresh stage for each test: built in setUp and stopped in tearDown.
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
    @SuppressWarnings("unchecked")
    public void attendeesBindPlainAndInSections() throws Exception {
        stage.feature("ev1-schedule");
        AttendeeFragment screen = new AttendeeFragment();
        stage.stage.inject(screen);
        ViewCalls calls = new ViewCalls();
        screen.presenter.attachView(calls.view(AttendeesPresenter.View.class));
        screen.presenter.refresh();
        // Waits for the first showAttendeeList call whose list is not empty, skipping any earlier
        // empty ones, so the adapter gets the loaded attendees.
        List<Attendee> attendees = (List<Attendee>) calls.await("showAttendeeList", args -> !((List<?>) args[0]).isEmpty())[0];

        Rows rows = new Rows();
        AttendeeAdapter adapter = new AttendeeAdapter(rows.activity, screen.mBookmarkController);
        AtomicReference<Attendee> tapped = new AtomicReference<>();
        // The listener keeps only the most recently tapped attendee.
        adapter.setOnItemClickListener(tapped::set);
        adapter.setItems(attendees);
        rows.show(adapter);
        assertEquals(Arrays.asList("Ada Lovelace", "Alan Turing"), rows.texts());
        adapter.setSorting("lastName");
        // With last-name sorting, each attendee comes after a header row holding their last name's
        // initial, so two attendees make four rows.
        assertEquals(Arrays.asList("L", "Ada Lovelace", "T", "Alan Turing"), rows.texts());
        // Position 3 is the second attendee's row, the one after the "T" header, so the tapped
        // attendee's last name must be Turing.
        rows.tap(3);
        assertEquals("Turing", tapped.get().badge().attrs().lastName());
    }
}
