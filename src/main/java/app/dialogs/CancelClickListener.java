/*
 * Click handler for the quit button of RootedWarningDialog: it calls onCancel on the dialog's
 * listener when one is attached, and dismisses the dialog in either case.
 */
package app.dialogs;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final RootedWarningDialog dialog;

    public CancelClickListener(RootedWarningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
        dialog.dismiss();
    }
}
