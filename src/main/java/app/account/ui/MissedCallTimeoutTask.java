/*
 * Runnable that handles an unanswered incoming call: it announces the miss to screen readers,
 * stops the alert, clears the call state, reports the timeout to IncomingCallManager and closes
 * the call screen.
 */
package app.account.ui;

import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.IncomingCallManager;

import us.zoom.androidlib.util.AccessibilityUtil;

public class MissedCallTimeoutTask implements Runnable {
    private final MeetingCallActivity host;

    public MissedCallTimeoutTask(MeetingCallActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The announcement uses the call-in text view's content as the message argument and is
        // made before finish, while the view is still shown.
        if (AccessibilityUtil.isSpokenFeedbackEnabled(this.host)) {
            TextView textViewPhoneCallin = this.host.phoneCallinTextView;
            String textMsg = textViewPhoneCallin.getText().toString();
            if (textMsg == null) {
                textMsg = "";
            }

            AccessibilityUtil.announceForAccessibility(
                textViewPhoneCallin,
                this.host.getString(R.string.zm_accessibility_call_missed_22876, textMsg),
                true
            );
        }

        this.host.stopCallAlert();
        this.host.clearCallState();
        IncomingCallManager.getInstance().onCallTimeout();
        this.host.finish();
    }
}
