/*
 * View click handler that reports onCancel to the dialog's callback when one is set and then
 * dismisses the dialog; a null callback only skips the report.
 */
package app.sip.pbx;

import android.view.View;

public class ConfirmDismissListener implements View.OnClickListener {

    public final SipLeaveDialog dialog;

    public ConfirmDismissListener(SipLeaveDialog sipLeaveDialog) {
        dialog = sipLeaveDialog;
    }

    public void onClick(View view) {
        SipLeaveDialog.ClickCallback callback = dialog.callback;
        if (callback != null) {
            callback.onCancel();
        }
        dialog.dismiss();
    }
}
