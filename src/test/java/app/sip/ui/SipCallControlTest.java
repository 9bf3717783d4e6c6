/*
 * Places a call through SipCallControl.pickupCall and follows it in the shared SipCallManager: a
 * listener on the manager records the ids of new and ended calls, and the test checks the line
 * call item, its connected state and its removal once hung up. The manager is a singleton, so the
 * listener is removed in finally to keep it out of later tests. A second test checks that an empty
 * or null number is refused.
 */
package app.sip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zipow.videobox.sip.server.CmmSIPCallItem;
import com.zipow.videobox.sip.server.CmmSIPLineCallItem;
import com.zipow.videobox.sip.server.SIPCallEventListenerUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A number given to the phone's call control reaches the SDK's line manager and the call's state shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SipCallControlTest {

    @Test
    public void pickedUpNumberBecomesConnectedCallUntilHungUp() {
        List<String> started = new ArrayList<>();
        List<String> ended = new ArrayList<>();
        // Only the two callbacks this test needs are overridden; each records the call id it
        // receives.
        SIPCallEventListenerUI.b_2 listener = new SIPCallEventListenerUI.b_2() {
            @Override
            public void OnNewCallGenerate(String callId, int type) {
                started.add(callId);
            }

            @Override
            public void OnCallTerminate(String callId, int elapse) {
                ended.add(callId);
            }
        };
        SipCallManager manager = SipCallManager.getInstance();
        manager.addListener(listener);
        try {
            assertTrue(SipCallControl.getInstance().pickupCall("5551234"));
            assertEquals(1, started.size());
            // pickupCall returns only a boolean, so the call id comes from the new-call event.
            String callId = started.get(0);

            CmmSIPLineCallItem lineCall = SipCallControl.getInstance().getLineCallItem(callId);
            assertNotNull(lineCall);
            assertEquals(callId, lineCall.a());
            assertEquals("5551234", lineCall.getPeerNumberImpl(lineCall.a));
            // Right after pickupCall returns, the line call is already connected.
            assertEquals(CmmSIPCallItem.STATE_CONNECTED, lineCall.b());
            assertTrue(manager.hasActiveCalls());
            assertEquals(CmmSIPCallItem.STATE_CONNECTED, manager.getActiveCallItemById(callId).c());

            assertTrue(manager.hangUpCall(callId));
            // Hanging up fires exactly one terminate event, for this call.
            assertEquals(List.of(callId), ended);
            assertFalse(manager.hasActiveCalls());
            // The line item is dropped once the call ends.
            assertNull(SipCallControl.getInstance().getLineCallItem(callId));
            assertFalse("an ended call cannot be ended again", manager.hangUpCall(callId));
        } finally {
            manager.removeListener(listener);
        }
    }

    @Test
    public void emptyNumberIsNotPickedUp() {
        assertFalse(SipCallControl.getInstance().pickupCall(""));
        assertFalse(SipCallControl.getInstance().pickupCall(null));
    }
}
