/*
 * Dialog button callback that cancels its own dialog. Unlike dismiss, cancel also runs any cancel
 * listener. It keeps no state, so one shared instance serves every dialog.
 */
package app.fragments.event.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class CancelDialogCallback implements MaterialDialog.SingleButtonCallback {
    public static final CancelDialogCallback instance = new CancelDialogCallback();

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.cancel();
    }
}
