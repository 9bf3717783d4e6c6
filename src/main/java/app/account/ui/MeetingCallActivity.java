package app.account.ui;

import android.media.Ringtone;
import android.view.View;
import android.widget.TextView;

import us.zoom.androidlib.app.ZMActivity;

/**
 * The incoming meeting call screen: it rings until answered or timed out (MissedCallTimeoutTask) and shows the
 * audio-transfer pop-up at its anchor (AudioTransferPopTask).
 */
public class MeetingCallActivity extends ZMActivity {
    public View audioTransferPopAnchor;
    public TextView phoneCallinTextView;
    public Ringtone ringtone;
    public String callId;

    /** Stops the ringing, if any. */
    public void stopCallAlert() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }

    /** Forgets the call this screen showed. */
    public void clearCallState() {
        callId = null;
    }
}
