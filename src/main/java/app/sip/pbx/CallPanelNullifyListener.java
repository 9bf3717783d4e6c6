/*
 * Dialog button listener that ignores which button was pressed and sets the owning fragment's
 * dialog and dialogListener back to null.
 */
package app.sip.pbx;

import android.content.DialogInterface;

public class CallPanelNullifyListener implements DialogInterface.OnClickListener {

    public final PhonePBXFragment owner;

    public CallPanelNullifyListener(PhonePBXFragment phonePBXFragment) {
        owner = phonePBXFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.dialog = null;
        owner.dialogListener = null;
    }
}
