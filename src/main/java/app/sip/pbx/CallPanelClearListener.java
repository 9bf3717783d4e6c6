/*
 * Dialog button listener that, whatever button is pressed, clears the fragment's dialog and
 * dialogListener fields so neither stays referenced.
 */
package app.sip.pbx;

import android.content.DialogInterface;

public class CallPanelClearListener implements DialogInterface.OnClickListener {

    public final PhonePBXFragment owner;

    public CallPanelClearListener(PhonePBXFragment phonePBXFragment) {
        owner = phonePBXFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.dialog = null;
        owner.dialogListener = null;
    }
}
