/*
 * Callback for SipLeaveDialog in which confirm and retry both hand the owning fragment to
 * PhonePBXFragment.onMeetingPromptHandled, while cancel does nothing.
 */
package app.sip.pbx;

public class DialogActionCallback implements SipLeaveDialog.ClickCallback {

    public final PhonePBXFragment owner;

    public DialogActionCallback(PhonePBXFragment phonePBXFragment) {
        owner = phonePBXFragment;
    }

    @Override
    public void onConfirm() {
        PhonePBXFragment.onMeetingPromptHandled(owner);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRetry() {
        PhonePBXFragment.onMeetingPromptHandled(owner);
    }
}
