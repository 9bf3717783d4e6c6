/*
 * Drives the note screens under Robolectric. A modal activity hosting the create-note fragment is
 * built, save is triggered through the fragment's options handler, and the stored notes are read
 * back from the activity's briefcase helper. The other two tests open the view-note fragment
 * through a shared stage of screens. One feeds it briefcase saves and checks its tag row; the
 * other gives it an id that was never saved and checks its share action. Each stage is stopped in
 * a finally block, so a failing assertion does not leave it running.
 */
package com.brivivel.android.app.fragments.note;

import android.widget.EditText;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A note written on the note screen is saved into the briefcase; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class NewNoteFragmentTest {

    @Test
    public void savesTheNoteAndRefusesAnEmptyOne() {
        // The app id is taken from the build's string resource, so the intent targets the app the
        // activity loads.
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        // setup() takes the activity through create, start and resume. The fragment travels inside
        // the intent, so the activity itself places it in its content frame.
        ModalActivity activity = Robolectric.buildActivity(ModalActivity.class, ModalActivity.intent(
                RuntimeEnvironment.getApplication(), appId, null,
                NewNoteFragment.newInstanceCreateNote(appId, null, null), false)).setup().get();
        // Idling the main looper lets the pending fragment transaction commit; without it
        // findFragmentById may still return null.
        ShadowLooper.idleMainLooper();
        NewNoteFragment fragment = (NewNoteFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // The same view is typed into and checked for its error below, so it is read once here.
        EditText text = fragment.mMessageEditText;

        // the harmless mistake: nothing written, nothing saved
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        ShadowLooper.idleMainLooper();
        // The error set on the field is the refusal's only visible sign; the next line proves
        // nothing reached the briefcase.
        assertNotNull(text.getError());
        assertTrue(notes(activity).isEmpty());

        text.setText("Ask about the keynote slides");
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        ShadowLooper.idleMainLooper();
        // notes() drops every non-note entry, so a size of exactly one means the save added a
        // single note and no duplicate.
        List<NoteBriefcase> notes = notes(activity);
        assertEquals(1, notes.size());
        assertEquals("Ask about the keynote slides", notes.get(0).attrs().text());
    }

    /** A viewed note shows its item's tag once, however often the briefcase changes. */
    @Test
    public void aViewedNoteShowsItsTagOnce() throws Exception {
        StageScreens stage = new StageScreens();
        try {
            // The speakers feature supplies an item to attach the note to; its first speaker
            // becomes the note's tagged item.
            SpeakersFeature speakers = stage.feature("ev1-speakers");
            NoteBriefcase note = NoteBriefcase.create(StageScreens.EVENT, "Ask about compilers", speakers.speakers().get(0), false);
            // The screen is opened with the note's id before the note is saved, so it must pick
            // the note up from a later briefcase change.
            ModalEventActivity host = stage.open(ViewNoteFragmentBuilder.newViewNoteFragment(true, note.id()));
            host.getBriefcaseHelper().save(note);
            // A second, untagged note changes the briefcase again; the tag count below checks that
            // this extra change adds no second tag.
            host.getBriefcaseHelper().save(NoteBriefcase.create(StageScreens.EVENT, "Bring a charger", null, false));
            ViewNoteFragment shown = (ViewNoteFragment) host.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // Polls for up to twenty seconds until the note text appears; assertNotNull fails if
            // it never does.
            assertNotNull("the note is not shown", AppRun.waitFor(() -> "Ask about compilers".equals(
                    shown.mNoteText.getText().toString()), Duration.ofSeconds(20)));
            // Idling again runs any work still queued after the text showed, so a tag added late
            // would still be counted.
            ShadowLooper.idleMainLooper();
            assertEquals(1, shown.mNoteTagContainer.getChildCount());
        } finally {
            stage.stop();
        }
    }

    /** Share, tapped before the viewed note has arrived, shares nothing and does not fail. */
    @Test
    public void sharingBeforeTheNoteArrivesSharesNothing() throws Exception {
        StageScreens stage = new StageScreens();
        try {
            // The id names a note that was never saved, so the fragment has no note when share is
            // tapped.
            ModalEventActivity host = stage.open(ViewNoteFragmentBuilder.newViewNoteFragment(true, "note-not-synced"));
            ViewNoteFragment shown = (ViewNoteFragment) host.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // True means the handler consumed the item; the null next activity shows no share
            // intent was started.
            assertTrue(shown.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share)));
            assertNull(Shadows.shadowOf(host).getNextStartedActivity());
        } finally {
            stage.stop();
        }
    }

    /**
     * Walks the helper's getNorlarix entries in order and keeps only NoteBriefcase ones. Returns
     * an empty list when there are none.
     */
    private static List<NoteBriefcase> notes(ModalActivity activity) {
        List<NoteBriefcase> notes = new ArrayList<>();
        for (Briefcase briefcase : activity.getBriefcaseHelper().getNorlarix()) {
            if (briefcase instanceof NoteBriefcase) {
                notes.add((NoteBriefcase) briefcase);
            }
        }
        return notes;
    }
}
