/*
 * Drives a timeline post's details screen through StageScreens and an OtherClient. StageScreens is
 * made inside each test and stopped after it. OtherClient acts as a second attendee through raw
 * RPC calls whose parameters are JSON arrays. The first test signs in on the login form, taps the
 * post's row on the timeline and waits for its text and likes line. It then sends a reply and
 * waits for the reply and the replies count. The second test signs in through AppRun, opens the
 * details directly, rebuilds the activity and waits for the reply again.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.widget.TextView;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.OtherClient;
import com.brivivel.android.app.R;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;

/** A timeline post's details screen, opened from its row, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsFragmentTest {

    /**
     * Set by each test and stopped in tearDown.
     */
    private StageScreens screens;

    @After
    public void tearDown() {
        screens.stop();
    }

    /** Another attendee's liked post opens from the timeline with its text and likes line; a reply sent there shows with the replies count. */
    @Test
    public void aPostOpenedFromTheTimelineShowsItsLikesAndTakesAReply() throws Exception {
        screens = new StageScreens();
        OtherClient alan = new OtherClient("alan@events.example", "alan-secret", StageScreens.EVENT);
        // The post's id is read from the server's answer and used to like it next.
        String post = alan.call("content.createPostForAttendee", "[{\"text\":\"Who is at the keynote?\"}]").path("id").asText();
        // Exactly one like, so the likes line uses the plural for 1.
        alan.call("content.likePostForAttendee", "[{\"postId\":\"" + post + "\"}]");
        ModalActivity login = Robolectric.buildActivity(ModalActivity.class, ModalActivity.intent(
                RuntimeEnvironment.getApplication(), screens.appId, StageScreens.EVENT,
                ContentSwitcherCompat.asFragment(SignUpParams.create(), LoginFragment.class), true)).setup().get();
        // The login form sits in the activity's content frame.
        LoginFragment form = (LoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        form.emailEditText.getEditText().setText("ada@events.example");
        form.passwordEditText.getEditText().setText("ada-secret");
        // The login runs asynchronously, and the login activity finishing marks success, polled
        // for up to 30 s.
        form.loginWithEmail();
        assertNotNull("not signed in", AppRun.waitFor(login::isFinishing, Duration.ofSeconds(30)));

        ModalEventActivity timeline = screens.open(ContentSwitcherCompat.asFragment(Empty.create(), TimeLineFragment.class));
        // tapRow finds the row by its text, and follow returns the activity that tap started.
        AppRun.tapRow(timeline, "Who is at the keynote?");
        Activity details = AppRun.follow(timeline);
        // Built from the same plural resource with count 1, so the expected line matches the app's
        // own wording.
        String liked = RuntimeEnvironment.getApplication().getResources().getQuantityString(R.plurals.count_people_liked_this, 1, 1);
        assertNotNull("the post's text or likes are not shown", AppRun.waitForTexts(details, "Who is at the keynote?", liked));

        ((TextView) details.findViewById(R.id.reply_edit_text)).setText("Front row!");
        details.findViewById(R.id.send_reply_button).performClick();
        // Lower-cased because the expected replies count is matched in lower case.
        String replies = RuntimeEnvironment.getApplication().getResources().getQuantityString(R.plurals.comments, 1, 1).toLowerCase();
        assertNotNull("the reply is not shown", AppRun.waitForTexts(details, "Front row!", replies));
    }

    /** A post's details keep showing its replies when the screen turns (the details are kept, their views built anew). */
    @Test
    public void aPostsRepliesStayShownWhenTheScreenTurns() throws Exception {
        screens = new StageScreens();
        OtherClient alan = new OtherClient("alan@events.example", "alan-secret", StageScreens.EVENT);
        String post = alan.call("content.createPostForAttendee", "[{\"text\":\"Slides anywhere?\"}]").path("id").asText();
        // The reply exists before the signed-in user opens the details, so it must arrive with the
        // first load.
        alan.call("content.replyToPostForAttendee", "[{\"postId\":\"" + post + "\",\"text\":\"On the event site\"}]");
        AppRun.signIn("ada@events.example", "ada-secret");

        ActivityController<ModalEventActivity> details = Robolectric.buildActivity(ModalEventActivity.class, ModalEventActivity.intent(
                RuntimeEnvironment.getApplication(), screens.appId, StageScreens.EVENT,
                PostDetailsFragment.newInstance(post, false, false))).setup();
        assertNotNull("the reply is not shown", AppRun.waitForTexts(details.get(), "Slides anywhere?", "On the event site"));
        // Destroys and rebuilds the activity as a rotation does, and details.get() then returns
        // the new instance.
        details.recreate();
        assertNotNull("the reply is gone once the screen turned", AppRun.waitForTexts(details.get(), "Slides anywhere?", "On the event site"));
    }
}
