/*
 * Runnable that moves the host fragment to its keypad tab and puts a number into the dial keyboard
 * with the cursor at the end.
 */
package app.sip.pbx;

import android.view.View;

import com.zipow.videobox.util.ZMPhoneUtils;
import com.zipow.videobox.view.sip.SipDialKeyboardFragment;

import us.zoom.androidlib.util.StringUtil;

/**
 * 切换到拨号界面并填充号码的任务
 */
public class DialNumberTask implements Runnable {

    public final PhonePBXFragment host;
    public final String number;

    public DialNumberTask(PhonePBXFragment host, String number) {
        this.host = host;
        this.number = number;
    }

    @Override
    public void run() {
        // Does nothing if the fragment is no longer attached when the task runs.
        if (!host.isAdded()) {
            return;
        }
        View tabKeyboard = host.tabKeyboard;
        if (tabKeyboard != null)
            tabKeyboard.performClick();

        final SipDialKeyboardFragment fragment = host.dialKeyboard;
        if (fragment != null) {
            String filter = ZMPhoneUtils.dialNumberFilter(number);
            // The filtered form only decides whether to go on; the raw number is what gets set.
            if (!StringUtil.isEmptyOrNull(filter)) {
                fragment.setDialNumber(number);
                fragment.d0.setSelection(fragment.d0.getText().length());
            }
        }
    }
}
