/*
 * Shared material dialog button callback that dismisses the dialog whichever action button was
 * pressed; the action argument is ignored.
 */
package app.fragments.handlers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissDialogCallback implements MaterialDialog.SingleButtonCallback {
    public static final DismissDialogCallback INSTANCE = new DismissDialogCallback();

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
