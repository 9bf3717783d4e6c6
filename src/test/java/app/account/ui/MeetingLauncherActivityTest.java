/*
 * Drives the launcher, share receiver, hangout screen, invitation dialog and chat opener under
 * Robolectric, and checks each hand-off by reading the next started intent from a shadow and then,
 * where needed, building the target activity from that intent. Tests that need the meeting layer
 * call AppContext2.initialize with the main-process flag first, while the launcher test leaves it
 * unset and expects the launcher to create it. The conference-screen tests set an AppCompat theme
 * on the activity before setup, because the theme is read when the activity creates its views.
 */
package app.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.brivivel.android.app.AppRun;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.IntegrationActivity;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.view.IMAddrBookItem;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.audio.autoconnect.ShareSendFragment;
import app.confdialog.InvitationDialog;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Share into chat: a share that arrives before the meeting layer is set up goes through the launcher,
 * which starts the process context and hands the share back to ShareReceiverActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingLauncherActivityTest {
    @Test
    public void launcherStartsTheContextAndHandsTheShareBack() {
        // The share carries only a stream extra, and the asserts below require the launcher to
        // pass its action and stream on unchanged.
        Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse("content://files/1"));
        // The wrapper intent names the launcher's share action and nests the original share as an
        // extra, the shape the launcher reads.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MeetingLauncherActivity.class)
                .setAction(MeetingLauncherActivity.ACTION_SHARE)
                .putExtra(MeetingLauncherActivity.EXTRA_SHARE_INTENT, share);

        // Only create() runs, so the whole hand-off must happen inside onCreate, before start or
        // resume.
        ActivityController<MeetingLauncherActivity> controller =
                Robolectric.buildActivity(MeetingLauncherActivity.class, launch).create();

        // The context must exist after onCreate alone, which shows the launcher initialised it
        // before handing the share on.
        assertNotNull(AppContext2.peekInstance());
        // Component, action and stream are checked together, so the share must be re-targeted at
        // ShareReceiverActivity whole rather than rebuilt in part.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("app.account.ui.ShareReceiverActivity", next.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, next.getAction());
        assertEquals(Uri.parse("content://files/1"), next.getParcelableExtra(Intent.EXTRA_STREAM));
        // isFinishing confirms the launcher ends itself once the share is handed on.
        assertTrue(controller.get().isFinishing());
    }

    /** Share into chat: a file shared once the meeting layer is set up opens the chat's send screen with it. */
    @Test
    public void shareOpensTheSendScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // With the meeting layer set up first, the receiver takes the path that opens the send
        // screen directly.
        AppContext2.initialize(app, AppContext2.PROCESS_MAIN);
        Intent share = new Intent(Intent.ACTION_SEND).setClassName(app, "app.account.ui.ShareReceiverActivity")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/Download/slides.pdf"));

        // setup() runs create, start and resume before the started intent is read.
        ShareReceiverActivity receiver = Robolectric.buildActivity(ShareReceiverActivity.class, share).setup().get();

        Intent next = shadowOf(receiver).getNextStartedActivity();
        assertEquals(SimpleActivity.class.getName(), next.getComponent().getClassName());
        // The send screen is built from the started intent alone, so the file path must reach its
        // fragment through that intent's extras.
        SimpleActivity screen = Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
        // The fragment is found by its class name used as tag, and its root view must be a
        // TextView showing the shared path.
        TextView shown = (TextView) screen.getSupportFragmentManager().findFragmentByTag(ShareSendFragment.class.getName()).requireView();
        assertEquals("file:///sdcard/Download/slides.pdf", shown.getText().toString());
    }

    /** HangoutLaunchActivity.launch opens the hangout screen, which shows the number it was given. */
    @Test
    public void hangoutLaunchOpensTheHangoutScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext2.initialize(app, AppContext2.PROCESS_MAIN);

        // launch is static and starts from the application context, so the intent is read from the
        // application's shadow, not an activity's.
        HangoutLaunchActivity.launch(app, "123456789", "Ann");

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HangoutLaunchActivity.class.getName(), next.getComponent().getClassName());
        // resolveActivity returns null when no manifest entry matches the intent, so this fails
        // while the screen is undeclared.
        assertNotNull("the manifest names no hangout screen", app.getPackageManager().resolveActivity(next, 0));
        HangoutLaunchActivity screen = Robolectric.buildActivity(HangoutLaunchActivity.class, next).setup().get();
        // A valid number must leave the screen open after setup.
        assertFalse(screen.isFinishing());
        TextView shown = (TextView) screen.getSupportFragmentManager().findFragmentByTag("app.account.ui.fragment.EveryoneItemView").requireView();
        assertEquals("123456789", shown.getText().toString());
    }

    /** Launching the hangout screen again with another number, while it is open, shows the new number. */
    @Test
    public void hangoutLaunchAgainShowsTheNewNumber() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext2.initialize(app, AppContext2.PROCESS_MAIN);
        HangoutLaunchActivity.launch(app, "123456789", "Ann");
        // The first launch builds and sets up the screen, which stays running as the instance the
        // second launch reaches.
        ActivityController<HangoutLaunchActivity> controller =
                Robolectric.buildActivity(HangoutLaunchActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        HangoutLaunchActivity.launch(app, "987654321", "Ann");
        // newIntent delivers the second launch to the running activity, and idling the main looper
        // runs any posted fragment work before the view is read.
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        // The same tag is read again, so the fragment under it must now show the second number.
        TextView shown = (TextView) controller.get().getSupportFragmentManager().findFragmentByTag("app.account.ui.fragment.EveryoneItemView").requireView();
        assertEquals("987654321", shown.getText().toString());
    }

    /** A call invitation over the meeting names its caller, and Accept hands the invitation to IntegrationActivity. */
    @Test
    public void invitationNamesItsCallerAndAcceptHandsItOn() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ConfActivity> controller = Robolectric.buildActivity(ConfActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        ConfActivity meeting = controller.setup().get();
        InvitationDialog invitation = new InvitationDialog();
        Bundle args = new Bundle();
        // The invitation travels as a serialized proto item under the key the dialog reads.
        args.putSerializable("invitation", new PTAppProtos.InvitationItem("Ada Lovelace"));
        invitation.setArguments(args);
        // showNow commits the dialog synchronously, so getDialog returns it on the next line.
        invitation.showNow(meeting.getSupportFragmentManager(), "invitation");

        ZMAlertDialog dialog = (ZMAlertDialog) invitation.getDialog();
        // The expected string lists the dialog's visible texts in order, separated by bars:
        // caller, status line, then both buttons.
        assertEquals("Ada Lovelace | Calling you… | Decline | Accept", AppRun.texts(dialog.getWindow().getDecorView()));
        // The positive button is the Accept path, after which the started intent must carry the
        // same invitation item.
        dialog.b(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IntegrationActivity.m0, next.getAction());
        assertEquals("Ada Lovelace", ((PTAppProtos.InvitationItem) next.getSerializableExtra("invitation")).getFromUserScreenName());
    }

    /** Opening the chat with a contact hands the contact to the chat screen in its arguments. */
    @Test
    public void openChatHandsTheContactToTheChatScreen() {
        ActivityController<ConfActivity> controller = Robolectric.buildActivity(ConfActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        ConfActivity meeting = controller.setup().get();
        // An empty contact suffices, because only its identity in the arguments is checked.
        IMAddrBookItem contact = new IMAddrBookItem();

        ChatOpener.openChat(meeting, contact, false, 0);

        // openChat starts from the meeting activity, so the intent is read from that activity's
        // shadow.
        Intent next = shadowOf(meeting).getNextStartedActivity();
        assertEquals(SimpleActivity.class.getName(), next.getComponent().getClassName());
        Bundle args = next.getBundleExtra(SimpleActivity.EXTRA_FRAGMENT_ARGUMENTS);
        // assertSame requires the very contact object, not an equal copy, in the chat screen's
        // arguments.
        assertSame(contact, args.getSerializable("contact"));
        assertFalse(args.getBoolean("isGroup"));
    }
}
