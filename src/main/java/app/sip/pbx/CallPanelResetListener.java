/*
 * Dialog click listener that resets the owning fragment's dialog and dialogListener fields to null
 * for any button, keeping no state itself.
 */
package app.sip.pbx;

import android.content.DialogInterface;

public class CallPanelResetListener implements DialogInterface.OnClickListener {

    public final PhonePBXFragment owner;

    public CallPanelResetListener(PhonePBXFragment phonePBXFragment) {
        owner = phonePBXFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.dialog = null;
        owner.dialogListener = null;
    }
}
