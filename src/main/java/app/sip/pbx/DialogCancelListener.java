/*
 * Dialog button listener for SipLeaveDialog's cancel buttons: it reports onCancel to the callback
 * when one is set, then dismisses the dialog.
 */
package app.sip.pbx;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public final SipLeaveDialog dialog;


    public DialogCancelListener(SipLeaveDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        // this.dialog is needed because the parameter of the same name is the platform dialog, not
        // the fragment.
        SipLeaveDialog.ClickCallback callback = this.dialog.callback;
        if (callback != null) {
            callback.onCancel();
        }
        this.dialog.dismiss();
    }
}
