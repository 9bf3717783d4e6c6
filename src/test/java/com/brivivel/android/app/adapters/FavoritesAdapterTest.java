/*
 * Binds the briefcase adapters to fixture data from StageScreens and reads back the bound rows.
 * The first test builds the list the favorites screen shows: each feature's name followed by its
 * saved items, for schedule, speakers, sponsors and map. It feeds that list to FavoritesAdapter
 * with the injected screen's controllers and time-zone settings. It then checks the texts and
 * which taps reach the listener. The second test feeds two note groups to NotesAdapter and checks
 * each row's text and date, and the positions sent to the click and long-click callbacks. A fresh
 * StageScreens is made before each test and stopped after it.
 */
package com.brivivel.android.app.adapters;

import android.text.format.DateUtils;

import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.adapters.delegates.MultiScheduleTimezoneProvider;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.mvp.schedule.ScheduleUtils;
import com.brivivel.android.app.data.reductor.TimeZoneSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The briefcase list binds each kind of saved item under its feature's name; a tap on an item reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesAdapterTest {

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
    public void savedItemsOfEachKindBind() throws Exception {
        ScheduleFeature schedule = stage.feature("ev1-schedule");
        SpeakersFeature speakers = stage.feature("ev1-speakers");
        SponsorsFeature sponsors = stage.feature("ev1-sponsors");
        MapFeature maps = stage.feature("ev1-maps");
        FavoritesFragment screen = new FavoritesFragment();
        // Injection sets the fragment's providers and controllers without showing it, so the
        // fields read below are filled.
        stage.stage.inject(screen);
        TimeZoneSettings zones = screen.scheduleConfigsProvider.scheduleTimeZoneSettings();

        // as the briefcase screen lists them: a feature's name, then its saved items
        List<Object> items = new ArrayList<>();
        items.add(schedule.name());
        // Only the first day's first session is saved. The sort yields two entries for it: the
        // session lands at index 2, and the speakers name at index 3. The entry at index 1 is not
        // tappable.
        items.addAll(ScheduleUtils.sortSessionsByDay(new ArrayList<Session>(schedule.days().get(0).sessions().subList(0, 1)),
                zones.displayTimeZoneFor(schedule)));
        items.add(speakers.name());
        items.add(speakers.speakers().get(0));
        items.add(sponsors.name());
        items.add(sponsors.sponsors().get(0));
        items.add(maps.name());
        items.add(maps.places().get(0));

        Rows rows = new Rows();
        FavoritesAdapter adapter = new FavoritesAdapter(rows.activity, screen.hubSettingsCursor.getState(),
                screen.mBookmarkController, screen.mSessionReminderController);
        List<Object> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(tapped::add);
        adapter.setItems(items, new MultiScheduleTimezoneProvider(zones), false);
        rows.show(adapter);
        List<String> shown = rows.texts();
        assertEquals("Schedule", shown.get(0));
        assertTrue(shown.get(2), shown.get(2).endsWith("Keynote | Hall A"));
        assertEquals(Arrays.asList("Speakers", "Navy | Grace Hopper | Admiral", "Sponsors", "Gold | Analytical Ltd",
                "Venue", "1 Main Street | City Hall"), shown.subList(3, 9));
        // Every row is tapped, names included. Only items 2, 4, 6 and 8 reach the listener, in
        // that order: the session, speaker, sponsor and map place.
        for (int i = 0; i < items.size(); i++) {
            rows.tap(i);
        }
        assertEquals(Arrays.asList(items.get(2), items.get(4), items.get(6), items.get(8)), tapped);
    }

    /** Notes bind under their group with their text and their item's tag; taps and long taps reach the listener. */
    @Test
    public void notesBindUnderTheirGroups() throws Exception {
        SpeakersFeature speakers = stage.feature("ev1-speakers");
        Rows rows = new Rows();
        // A real host activity is opened through the stage because NotesAdapter is built from a
        // BaseAppActivity.
        BaseAppActivity host = (BaseAppActivity) stage.open(AbstractFeatureFragment.create(speakers, SpeakersFragment.class,
                RuntimeEnvironment.getApplication()));
        NotesAdapter adapter = new NotesAdapter(host);
        List<String> heard = new ArrayList<>();
        adapter.setOnNoteClickListener(new NotesAdapter.OnNoteClickListener() {
            @Override
            public void onNoteClick(int position) {
                heard.add("open " + position);
            }

            @Override
            public void onNoteLongClick(int position) {
                heard.add("select " + position);
            }
        });
        // Two groups of one note each: the first tied to a speaker, the second to no item. The
        // flat list is therefore header, note, header, note at positions 0 to 3.
        adapter.setGroupedItems(Arrays.asList(
                NotesFragment.NoteGroup.create("Speakers", Arrays.asList(
                        NoteBriefcase.create(StageScreens.EVENT, "Ask about compilers", speakers.speakers().get(0), false))),
                NotesFragment.NoteGroup.create("Other", Arrays.asList(
                        NoteBriefcase.create(StageScreens.EVENT, "Bring a charger", null, false)))));
        rows.show(adapter);
        // The notes are created during the test, so their date is expected to be today's in the
        // same format; startsWith leaves room for text after it.
        String today = DateUtils.formatDateTime(host, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
        List<String> shown = rows.texts();
        assertEquals(Arrays.asList("Speakers", "Other"), Arrays.asList(shown.get(0), shown.get(2)));
        // A note tied to a speaker leads with the speaker's name; the unattached note starts with
        // its own text.
        assertTrue(shown.get(1), shown.get(1).startsWith("Grace Hopper | Ask about compilers | " + today));
        assertTrue(shown.get(3), shown.get(3).startsWith("Bring a charger | " + today));
        rows.tap(1);
        // Position 1 is the first note and position 3 the second; the callbacks receive adapter
        // positions with the headers counted.
        rows.row(3).performLongClick();
        assertEquals(Arrays.asList("open 1", "select 3"), heard);
    }
}
