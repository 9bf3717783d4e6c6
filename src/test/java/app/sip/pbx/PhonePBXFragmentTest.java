package app.sip.pbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import app.sip.ui.SipCallManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import us.zoom.androidlib.app.ZMActivity;

/** Job 45: a call picked up from the phone screen reaches the call control, and the screen offers to go back to it while it lasts. */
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
}
