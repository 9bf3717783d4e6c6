/*
 * Shows the schedule, speakers and sponsors adapters in lists fed from the staged event's
 * features. It checks each row's text and the item a tap hands back. Speakers and sponsors are
 * grouped with DataUtils before binding. Their bookmark controller comes from a speakers screen
 * injected from the stage.
 */
package com.brivivel.android.app.adapters.guide;

import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.adapters.Rows;
import com.brivivel.android.app.adapters.guide.schedule.DaySessionsAdapter;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.DataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

/** The schedule's and the guide's list adapters bind the event's items into their rows. */
@RunWith(RobolectricTestRunner.class)
public class GuideListAdaptersTest {

    private StageScreens stage;

    @Before
    public void setUp() throws Exception {
        stage = new StageScreens();
    }

    @After
    public void tearDown() {
        stage.stop();
    }

    /** A day's sessions under their start-time headers; a tap on a session reaches the listener. */
    @Test
    public void daySessionsShowUnderTheirTimes() throws Exception {
        ScheduleFeature schedule = stage.feature("ev1-schedule");
        List<Session> sessions = new ArrayList<>();
        // Flattens the sessions of every day into one list, in day order.
        schedule.days().forEach(day -> sessions.addAll(day.sessions()));
        Rows rows = new Rows();
        DaySessionsAdapter adapter = new DaySessionsAdapter(rows.activity, null);
        // The adapter is shown before it has items; texts() lays the list out again, so rows set
        // later still appear.
        rows.show(adapter);
        AtomicReference<Session> tapped = new AtomicReference<>();
        adapter.setSessionClickListener(tapped::set);
        adapter.setItems(sessions);
        // Each session follows a header with its start time, so three sessions make six rows, and
        // position 1 is the first session.
        assertEquals(Arrays.asList("9:00 AM", "9:00 AM | 10:00 AM | Keynote | Hall A", "11:00 AM",
                "11:00 AM | 12:00 PM | Building apps | Hall B", "2:00 PM", "2:00 PM | 3:00 PM | Panel | Hall A"),
                rows.texts());
        rows.tap(1);
        assertEquals("ses-1", tapped.get().id());
    }

    /** Speakers under their letter, sponsors under their level; a tap reaches the listener. */
    @Test
    public void speakersAndSponsorsShowInTheirSections() throws Exception {
        SpeakersFragment screen = new SpeakersFragment();
        // Injected only to borrow its bookmark controller for both adapters.
        stage.stage.inject(screen);
        SpeakersFeature speakers = stage.feature("ev1-speakers");
        Rows rows = new Rows();
        SpeakersAdapter speakerAdapter = new SpeakersAdapter(rows.activity, screen.mBookmarkController);
        rows.show(speakerAdapter);
        // Grouping puts each speaker under a letter header, here H, so the speaker is at position
        // 1.
        speakerAdapter.setItems(DataUtils.groupSpeakers(rows.activity, speakers.speakers(), speakers));
        AtomicReference<Object> tapped = new AtomicReference<>();
        speakerAdapter.setOnItemClickListener(tapped::set);
        assertEquals(Arrays.asList("H", "Navy | Grace Hopper | Admiral"), rows.texts());
        rows.tap(1);
        // The listener receives the speaker object itself, the feature's first speaker.
        assertEquals(speakers.speakers().get(0), tapped.get());

        SponsorsFeature sponsors = stage.feature("ev1-sponsors");
        SponsorsAdapter sponsorAdapter = new SponsorsAdapter(rows.activity, screen.mBookmarkController);
        Rows sponsorRows = new Rows().show(sponsorAdapter);
        // Sorting puts each sponsor under a header for its level, here Gold.
        sponsorAdapter.setItems(DataUtils.sortSponsors(rows.activity, sponsors.sponsors(), sponsors));
        sponsorAdapter.setOnItemClickListener(tapped::set);
        assertEquals(Arrays.asList("Gold", "Gold | Analytical Ltd"), sponsorRows.texts());
        sponsorRows.tap(1);
        assertEquals(sponsors.sponsors().get(0), tapped.get());
    }
}
