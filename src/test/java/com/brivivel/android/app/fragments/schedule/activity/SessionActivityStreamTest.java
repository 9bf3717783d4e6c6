/*
 * Robolectric tests drive a session's activity stream, its post composer, editor and post details
 * against a local RPC server, which is started before each test and stopped after it. Each test
 * begins signed in, because setUp fills in and submits the event's login screen first. When the
 * stream screen starts another screen, the test pauses and stops the host, follows the started
 * intent, and later restarts the host so it shows what changed. Every wait goes through waitFor,
 * which moves the main looper's clock forward and polls a condition until it returns non-null.
 */
package com.brivivel.android.app.fragments.schedule.activity;

import com.brivivel.android.app.AppRun;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.OtherClient;
import com.brivivel.android.app.R;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.fragments.activity.CreatePostFragment;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.CreatePostParams;
import com.brivivel.android.app.ui.navigation.params.SessionActivityStreamParams;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import server.RpcServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A session's activity stream and its post composer against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionActivityStreamTest {

    static {
    }

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // signed in on the event's own login screen, whose sign-in also loads the user's attendee of the event
        ModalActivity activity = Robolectric.buildActivity(ModalActivity.class, ModalActivity.intent(
                RuntimeEnvironment.getApplication(), appId(), StageScreens.EVENT,
                ContentSwitcherCompat.asFragment(SignUpParams.create(), LoginFragment.class), true)).setup().get();
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        login.emailEditText.getEditText().setText("ada@events.example");
        login.passwordEditText.getEditText().setText("ada-secret");
        login.loginWithEmail();
        // The login screen finishing is the only sign that sign-in worked; a null from waitFor
        // means it never finished within the poll limit.
        assertNotNull("not signed in", waitFor(() -> activity.isFinishing() ? activity : null));
    }

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    /** A post written from the stream of a session, by a user signed in to its event, shows in the stream; a reply sent from its details shows there. */
    @Test
    public void aPostWrittenInTheSessionsStreamShowsInItAndTakesAReply() throws Exception {
        ActivityController<ModalEventActivity> host = Robolectric.buildActivity(ModalEventActivity.class,
                ModalEventActivity.intent(RuntimeEnvironment.getApplication(), appId(), StageScreens.EVENT,
                        ContentSwitcherCompat.asFragment(new SessionActivityStreamParams("ses-1", "Keynote"),
                                SessionActivityStreamFragment.class))).setup();
        Activity stream = host.get();
        // The empty-chat text shows once the stream has loaded with no posts, so later checks
        // start from a known state.
        assertNotNull("the stream is not shown", waitFor(() -> shows(stream, "Session chat empty")));

        stream.findViewById(R.id.message_post_container).performClick();
        // The composer now covers the stream, so the host goes through the same lifecycle steps
        // the system would run for a covered screen.
        host.pause().stop();
        Activity composer = AppRun.follow(stream);
        ((TextView) composer.findViewById(R.id.message_edit_text)).setText("Slides please!");
        AppRun.tapText(composer, composer.getString(R.string.post));
        assertNotNull("the composer stayed open", waitFor(() -> composer.isFinishing() ? composer : null));

        // Restarting the host brings the stream back to the front, where it shows the new post.
        host.restart().start().resume();
        // sent: while it is being sent the post shows without its Reply, and a tap on it opens nothing
        View posts = stream.findViewById(R.id.recycler_view);
        // Waiting for the Reply label as well as the text skips the moment while the post is still
        // sending and its Reply is not shown yet.
        assertNotNull("the post is not in the stream, sent", waitFor(() -> {
            String shown = AppRun.texts(posts);
            return shown.contains("Slides please!") && shown.contains(stream.getString(R.string.session_post_reply)) ? shown : null;
        }));

        AppRun.tapRow(stream, "Slides please!");
        Activity details = AppRun.follow(stream);
        assertNotNull("the post's details are not shown", waitFor(() -> shows(details, "Slides please!")));
        ((TextView) details.findViewById(R.id.reply_edit_text)).setText("On the event's site");
        AppRun.tap(details, details.getString(R.string.send));
        assertNotNull("the reply is not shown", waitFor(() -> AppRun.texts(details.findViewById(R.id.recycler_view))
                .contains("On the event's site") ? true : null));
    }

    /** The user's own post, edited from its row's menu in the stream, shows its new text there. */
    @Test
    public void aPostEditedFromItsRowShowsItsNewTextInTheStream() throws Exception {
        // A second client creates the post for the same user before the screen opens, so the post
        // is there on the stream's first load.
        new OtherClient("ada@events.example", "ada-secret", StageScreens.EVENT).call("content.createPostForAttendee",
                "[{\"text\":\"Slides at noon\",\"linkedToId\":\"ses-1\"}]");
        ActivityController<ModalEventActivity> host = Robolectric.buildActivity(ModalEventActivity.class,
                ModalEventActivity.intent(RuntimeEnvironment.getApplication(), appId(), StageScreens.EVENT,
                        ContentSwitcherCompat.asFragment(new SessionActivityStreamParams("ses-1", "Keynote"),
                                SessionActivityStreamFragment.class))).setup();
        Activity stream = host.get();
        assertNotNull("the post is not in the stream", waitFor(() -> shows(stream, "Slides at noon")));

        // findViewById returns the first match, which is the only post's menu button because only
        // one post exists.
        stream.findViewById(R.id.more_button).performClick();
        pick(R.id.edit);
        // The editor's intent must be started before the host is stopped and the intent followed.
        assertNotNull("the editor is not opened", waitFor(() -> shadowOf(stream).peekNextStartedActivity()));
        host.pause().stop();
        Activity editor = AppRun.follow(stream);
        assertNotNull("the editor has not the post's text", waitFor(() -> shows(editor, "Slides at noon")));
        ((TextView) editor.findViewById(R.id.message_edit_text)).setText("Slides at one");
        AppRun.tapText(editor, editor.getString(R.string.save));
        assertNotNull("the editor stayed open", waitFor(() -> editor.isFinishing() ? editor : null));

        host.restart().start().resume();
        assertNotNull("the edit is not in the stream", waitFor(() -> shows(stream, "Slides at one")));
    }

    /**
     * The composer opened for a photo, whose photo was taken out and the camera opened again and left without one,
     * stays open with the text typed.
     */
    @Test
    public void theComposerForAPhotoStaysWhenTheCameraIsLeftAfterThePhotoWasTakenOut() throws Exception {
        ActivityController<ModalEventActivity> host = Robolectric.buildActivity(ModalEventActivity.class,
                ModalEventActivity.intent(RuntimeEnvironment.getApplication(), appId(), StageScreens.EVENT,
                        ContentSwitcherCompat.asFragment(new CreatePostParams("ses-1", true), CreatePostFragment.class))).setup();
        Activity composer = host.get();
        // A 64×64 PNG in the cache folder serves as the camera's photo; the file URI is passed
        // back as the result's data.
        File photo = new File(composer.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // camera() waits for a request the composer starts by itself, with no tap first.
        camera(host, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        View delete = composer.findViewById(R.id.delete_image);
        assertNotNull("the photo is not shown", waitFor(() -> delete.isShown() ? delete : null));
        delete.performClick();
        ((TextView) composer.findViewById(R.id.message_edit_text)).setText("Slides please!");
        composer.findViewById(R.id.message_image).performClick();
        // A cancelled result carries no data intent, so null is passed.
        camera(host, Activity.RESULT_CANCELED, null);
        assertFalse("the composer closed", composer.isFinishing());
        assertNotNull("the text typed is gone", shows(composer, "Slides please!"));
    }

    /** The camera the screen opened, left with this result, as the user comes back to the screen. */
    private static void camera(ActivityController<? extends Activity> host, int result, Intent photo) throws InterruptedException {
        // This waits for an activity started for a result, not a plain start, since only that kind
        // can receive the result below.
        ShadowActivity.IntentForResult camera = waitFor(() -> shadowOf(host.get()).getNextStartedActivityForResult());
        assertNotNull("the camera did not open", camera);
        // The screen is stopped before receiveResult, so the result arrives while it is in the
        // background and before it comes back to the front, the same order as after a real camera.
        host.pause().stop();
        shadowOf(host.get()).receiveResult(camera.intent, result, photo);
        host.restart().start().resume();
    }

    private static String appId() {
        // The app id comes from the builder_app_id string resource, the same id both activity
        // intents are built with.
        return RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
    }

    /** Taps the item of this id in the popup menu that shows last. */
    private static void pick(int itemId) {
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                SessionActivityStreamTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        // mViews holds the root view of each window in the order the windows were added; the last
        // root belongs to the window added most recently, where the popup's list sits after the
        // more button's tap.
        List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        ListView list = findList(roots.get(roots.size() - 1));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is cast to MenuItem, so the match uses menu ids such as R.id.edit
            // rather than row positions.
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, 0);
            }
        }
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof check sits inside the loop condition, so a leaf view skips the loop and
        // returns null. Children are searched depth first, and the first ListView found is
        // returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * This returns the whole shown text instead of a boolean, so a match is non-null and fits
     * waitFor; when the text is missing it returns null.
     */
    private static String shows(Activity activity, String text) {
        String shown = AppRun.texts(activity.getWindow().getDecorView());
        return shown.contains(text) ? shown : null;
    }

    /** Waits with the main looper's clock running, as the stream's presenter spaces its updates by a second. */
    private static <T> T waitFor(Supplier<T> condition) throws InterruptedException {
        // There are 300 rounds of 100 ms of looper time plus 50 ms of real sleep, so at most 30 s
        // of looper time and about 15 s or more of real time pass before the wait gives up.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = condition.get();
            // Only null means "not yet". A condition with a yes/no answer must return null rather
            // than false, which is why the tests write "? true : null".
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        // A timeout gives null, which callers pass to assertNotNull with their own message.
        return null;
    }
}
