/*
 * Shows PollingResultFragment inside a PollingResultActivity whose session holds one stub poll,
 * once as host and once as attendee, and reads what the fragment put on screen. The stub Poll
 * serves as both the poll and its only question, with fixed answers: four voters, three picking
 * pasta and two salad. The test checks the title, the single result row with each answer's share,
 * that attendees get no vote counts, and that the back button finishes the activity.
 */
package app.polling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import com.zipow.videobox.poll.PollingResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Polls: the results screen lists each question of the poll with its answers' share of the voters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PollingResultFragmentTest {

    @Test
    public void resultsShowEachAnswersShareOfVoters() {
        PollingResultFragment host = showResults(PollingRole.Host);
        assertEquals("Lunch", host.titleView.getText().toString());
        // One row per question, and the poll has one.
        List<PollingResultItem> rows = host.listView.f.items;
        assertEquals(1, rows.size());
        // 3 of 4 voters picked pasta, 2 of 4 salad (multiple choice: the shares add up to more than 100)
        assertEquals(75f, rows.get(0).getAnswer(0).percent, 0.01f);
        assertEquals(50f, rows.get(0).getAnswer(1).percent, 0.01f);

        // only the host sees the vote counts
        assertFalse(showResults(PollingRole.Attendee).listView.f.items.get(0).showVotes);

        // back, shown with its word, closes the results
        assertEquals("Back", ((TextView) host.backButton).getText().toString());
        host.backButton.performClick();
        assertTrue(host.requireActivity().isFinishing());
    }

    private static PollingResultFragment showResults(PollingRole role) {
        // buildActivity only creates the activity object; its lifecycle starts in setup(), so the
        // AppCompat theme and the session are set before the activity builds its views.
        ActivityController<PollingResultActivity> controller = Robolectric.buildActivity(PollingResultActivity.class);
        PollingResultActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        activity.j0 = new PollingSession(role, Arrays.asList(new Poll()));
        controller.setup();
        PollingResultFragment fragment = new PollingResultFragment();
        Bundle args = new Bundle();
        // The same id the stub poll reports.
        args.putString("pollingId", "p1");
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so its views exist when this method returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A poll as the SDK hands it over: one multiple-choice question, four voters. */
    private static class Poll implements PollingDoc, PollQuestion {
        private final PollAnswer[] answers = {new Answer("pasta", 3), new Answer("salad", 2)};

        public String getPollingId() { return "p1"; }
        public String getPollingName() { return "Lunch"; }
        public int getPollingState() { return 3; }
        public int getMyPollingState() { return 3; }
        public int getTotalVotedUserCount() { return 4; }
        public int getQuestionCount() { return 1; }
        /**
         * The poll is its own question, so every index or id gives the same one.
         */
        public PollQuestion getQuestionAt(int index) { return this; }
        public PollQuestion getQuestionById(String questionId) { return this; }
        public String getQuestionId() { return "q1"; }
        public String getQuestionText() { return "What for lunch?"; }
        public int getQuestionType() { return 1; }
        public int getAnswerCount() { return answers.length; }
        public PollAnswer getAnswerAt(int index) { return answers[index]; }
        public PollAnswer getAnswerById(String id) { return null; }
    }

    private static class Answer implements PollAnswer {
        private final String text;
        private final int count;

        Answer(String text, int count) {
            this.text = text;
            this.count = count;
        }

        /**
         * The answer text doubles as its id.
         */
        public String getAnswerId() { return text; }
        public String getAnswerText() { return text; }
        public int getSelectedCount() { return count; }
        public boolean isChecked() { return false; }
        public void setChecked(boolean enabled) { }
    }
}
