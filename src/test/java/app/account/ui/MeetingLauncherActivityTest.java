package app.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 42, share into chat: a share that arrives before the meeting layer is set up goes through the launcher,
 * which starts the process context and hands the share back to ShareReceiverActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingLauncherActivityTest {
    @Test
    public void launcherStartsTheContextAndHandsTheShareBack() {
        Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse("content://files/1"));
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MeetingLauncherActivity.class)
                .setAction(MeetingLauncherActivity.ACTION_SHARE)
                .putExtra(MeetingLauncherActivity.EXTRA_SHARE_INTENT, share);

        ActivityController<MeetingLauncherActivity> controller =
                Robolectric.buildActivity(MeetingLauncherActivity.class, launch).create();

        assertNotNull(AppContext2.peekInstance());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("app.account.ui.ShareReceiverActivity", next.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, next.getAction());
        assertEquals(Uri.parse("content://files/1"), next.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(controller.get().isFinishing());
    }
}
