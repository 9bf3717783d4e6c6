/*
 * Adapts a MaterialDialog button click into a DialogInterface cancel, so a button and a real
 * cancel share one handler.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class CancelDialogCallback implements MaterialDialog.SingleButtonCallback {

    public final DialogInterface.OnCancelListener cancelListener;

    public CancelDialogCallback(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // MaterialDialog is a Dialog and so a DialogInterface, which lets it be passed straight to
        // onCancel.
        cancelListener.onCancel(dialog);
    }
}
