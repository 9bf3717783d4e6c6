/*
 * Dialog button callback that cancels the dialog it belongs to; the pressed action is ignored, so
 * one shared instance fits any button.
 */
package app.timeline.postactions;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class CancelDialogClickListener implements MaterialDialog.SingleButtonCallback {
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();
    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        dialog.cancel();
    }
}
