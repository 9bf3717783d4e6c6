/*
 * A Runnable that, when run, passes the stored dial text to its fragment, then updates the
 * fragment's field and calls w0. Both fields are final and set once in the constructor.
 */
package app.sip.pbx;

import com.zipow.videobox.view.sip.SipDialKeyboardFragment;

public class DialpadSendTask implements Runnable {
    public final SipDialKeyboardFragment dialpadFragment;
    public final String dialText;

    public DialpadSendTask(SipDialKeyboardFragment dialpadFragment, String dialText) {
        this.dialpadFragment = dialpadFragment;
        this.dialText = dialText;
    }

    @Override
    public void run() {
        this.dialpadFragment.G0(this.dialText);
        // Selection at the text length places the cursor after the last character.
        this.dialpadFragment.d0.setSelection(this.dialpadFragment.d0.getText().length());
        this.dialpadFragment.w0();
    }
}
