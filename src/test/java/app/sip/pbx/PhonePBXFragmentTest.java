package app.sip.pbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.audio.autoconnect.DiagnosticTypeFragment;
import app.sip.ui.CallHistoryItem;
import app.sip.ui.SipCallManager;

import com.brivivel.android.app.AppRun;
import com.zipow.videobox.SimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import us.zoom.androidlib.app.ZMActivity;

/** A call picked up from the phone screen reaches the call control, and the screen offers to go back to it while it lasts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhonePBXFragmentTest {

    @Test
    public void pickedUpCallShowsBackToCallUntilItEnds() {
        ActivityController<ZMActivity> controller = Robolectric.buildActivity(ZMActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        controller.setup();
        PhonePBXFragment fragment = new PhonePBXFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SipCallManager manager = SipCallManager.getInstance();
        assertEquals(View.GONE, fragment.backToCallButton.getVisibility());

        fragment.pickUpCall("5551234");
        String callId = manager.getCurrentCallId();
        assertEquals("5551234", manager.getCallItemById(callId).getPeerNumber());
        assertEquals(View.VISIBLE, fragment.backToCallButton.getVisibility());

        assertTrue(manager.hangUpCall(callId));
        assertFalse(manager.hasActiveCalls());
        assertEquals(View.GONE, fragment.backToCallButton.getVisibility());
    }

    /**
     * Diagnostics: Next on the type screen and Send on the diagnostics screen stay disabled until a choice is
     * made; then Next opens the diagnostics of that type, and Send sends the log and closes.
     */
    @Test
    public void diagnosticsGoOnOnceAChoiceIsMade() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SimpleActivity> controller = Robolectric.buildActivity(SimpleActivity.class, new Intent(app, SimpleActivity.class)
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, DiagnosticTypeFragment.class.getName()));
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        SimpleActivity types = controller.setup().get();
        AppRun.tapText(types, "Next");
        assertNull("Next opens with no type chosen", shadowOf(types).getNextStartedActivity());
        assertFalse("Next closes the screen with no type chosen", types.isFinishing());
        AppRun.tap(types, "Phone");
        AppRun.tapText(types, "Next");
        Activity diagnostics = AppRun.follow(types);
        assertTrue(types.isFinishing());

        AppRun.tapText(diagnostics, "Send");
        assertNull("Send sends with no category chosen", ShadowToast.getTextOfLatestToast());
        AppRun.tap(diagnostics, "Calling");
        AppRun.tapText(diagnostics, "Send");
        assertEquals("Log sent. Thank you!", ShadowToast.getTextOfLatestToast());
        assertTrue(diagnostics.isFinishing());
    }

    /** With a call in its history, the History tab offers Select; all of it selected and deleted, the history is empty and edit mode ends. */
    @Test
    public void historyEntriesAreSelectedAndDeleted() throws Exception {
        ActivityController<ZMActivity> controller = Robolectric.buildActivity(ZMActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        ZMActivity screen = controller.setup().get();
        PhonePBXFragment fragment = new PhonePBXFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        CallHistoryItem call = new CallHistoryItem();
        call.id = "h1";
        call.toNumber = "5551234";
        fragment.callHistoryList.m0.items.add(call);

        AppRun.tap(screen, "History");
        AppRun.tap(screen, "Select");
        assertTrue(fragment.inEditMode);
        // the select-all / delete bar is a window of its own over the screen
        fragment.selectAllButton.performClick();
        assertTrue("Delete stays off with all selected", fragment.deleteButton.isEnabled());
        fragment.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, fragment.callHistoryList.getDataCount());
        assertFalse(fragment.inEditMode);
    }
}
