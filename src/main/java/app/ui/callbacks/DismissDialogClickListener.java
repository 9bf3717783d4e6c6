/*
 * Shared button callback that dismisses whichever dialog invoked it, regardless of which button
 * action was pressed.
 */
package app.ui.callbacks;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissDialogClickListener implements MaterialDialog.SingleButtonCallback {

    public static final DismissDialogClickListener instance = new DismissDialogClickListener();

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }
}
