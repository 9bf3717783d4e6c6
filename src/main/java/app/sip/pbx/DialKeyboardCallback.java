/*
 * Confirm-dialog callback that calls D0(2) on the dial keyboard fragment when confirmed; other
 * callbacks keep ConfirmCallbackAdapter's behavior.
 */
package app.sip.pbx;

import app.dialogs.ConfirmDialogs;
import com.zipow.videobox.view.sip.SipDialKeyboardFragment;

public class DialKeyboardCallback extends ConfirmDialogs.ConfirmCallbackAdapter {
    public final SipDialKeyboardFragment fragment;

    public DialKeyboardCallback(SipDialKeyboardFragment sipDialKeyboardFragment) {
        fragment = sipDialKeyboardFragment;
    }

    @Override
    public void onConfirm() {
        fragment.D0(2);
    }
}
